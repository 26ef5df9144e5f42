package com.dratedor.oversea.comic.ui.task

import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityTaskCenterBinding
import app.binding.ItemTaskSignBinding
import app.catalog.BaseBindingActivity
import app.ui.home.DispatchFunction
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.CheckInList
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeList
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeSign
import com.dratedor.oversea.comic.view.dialog.BindEmailDialog
import com.dratedor.oversea.comic.view.dialog.CheckInSuccessDialog
import com.dratedor.oversea.comic.view.dialog.TaskRewardDialog
import com.overseapo.rubmanga.R
import gold.GoldScrollListener

/**
 * 任务中心: the check-in card (days in a row, today's check-in and the week's calendar) and the
 * newcomer and daily task groups. A finished task's button collects its reward; an open task's
 * button binds the email or goes back to reading.
 */
class TaskCenterActivity : BaseBindingActivity<ActivityTaskCenterBinding>(17) {
    val taskCenterViewModel: TaskCenterViewModel by viewModels()
    var checkInList: CheckInList? = null
    var task: Task? = null
    var bindEmailDialog: BindEmailDialog? = null

    override fun inflateBinding(): ActivityTaskCenterBinding = ActivityTaskCenterBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.list.setOnScrollChangeListener(GoldScrollListener(this, 1))
        binding.list.setup {
            addType<TaskTypeSign>(R.layout.item_task_sign)
            addType<TaskTypeList>(R.layout.item_task_list)
            // The rows' inner lists: the calendar days and the tasks
            onCreate(DispatchFunction.taskRowCreate)
            // Each row type fills the views of its own layout; any other model is left as the
            // layout made it.
            onBind {
                when (val row = getModel<Any>()) {
                    is TaskTypeSign -> {
                        val sign = getBinding<ItemTaskSignBinding>()
                        sign.tvContinueSignDays.text =
                            getString(R.string.app_comic_task_sign_days, row.checkInList.coiledDays)
                        // A todayStatus of 1 means today's check-in is done; any other value
                        // offers the check-in.
                        sign.tvTaskSignGold.setText(
                            if (row.checkInList.todayStatus == 1) R.string.app_comic_task_checked_in else R.string.app_comic_task_check_in
                        )
                        // The server decides: a second check-in on one day is refused and told
                        sign.tvTaskSignGold.setOnClickListener { taskCenterViewModel.checkIn() }
                        sign.rvTaskSign.models = row.checkInList.list
                    }
                    is TaskTypeList -> {
                        findView<TextView>(R.id.tv_task_list_title).text = row.task.title
                        findView<TextView>(R.id.tv_task_list_desc).text = row.task.desc
                        findView<RecyclerView>(R.id.rv_task_list).models = row.task.list
                    }
                }
            }
        }
    }

    override fun observeData() {
        // Each of the two answers redraws every row with whatever the other answer has brought so
        // far, so the card and the task groups can arrive in either order.
        taskCenterViewModel.checkInListData.observe(this, Observer {
            checkInList = it
            showRows()
        })
        taskCenterViewModel.taskState.observe(this, Observer {
            task = it
            showRows()
        })
        // After a check-in, both the calendar and the task lists are asked for again, so the
        // card's days and today's status come from the server.
        taskCenterViewModel.checkInData.observe(this, Observer {
            CheckInSuccessDialog(this, it).show()
            loadData()
        })
        // The lists are asked for again, so the task's new status comes from the server.
        taskCenterViewModel.rewardData.observe(this, Observer { taskCenterViewModel.getTaskList() })
        taskCenterViewModel.bindEmailData.observe(this, Observer {
            // The dialog closes only after the server has bound the email. A refused email leaves
            // it open, and errorData shows the server's message.
            bindEmailDialog?.dismiss()
            taskCenterViewModel.getTaskList()
        })
        taskCenterViewModel.errorData.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * The two requests run independently, and the rows show as each answer arrives.
     */
    override fun loadData() {
        taskCenterViewModel.getCheckInList()
        taskCenterViewModel.getTaskList()
    }

    // The check-in card first, then the newcomer tasks while any are left, then the daily ones
    fun showRows() {
        val rows = ArrayList<Any>()
        // Until the check-in list has arrived, the card is left out rather than drawn empty.
        checkInList?.let { rows.add(TaskTypeSign(it)) }
        task?.let {
            // The newcomer group is left out when it is empty. The daily group is always shown
            // once the task lists are in.
            if (it.newbieList.list.isNotEmpty()) rows.add(TaskTypeList(it.newbieList))
            rows.add(TaskTypeList(it.normalList))
        }
        binding.list.models = rows
    }

    /**
     * A task row's button: status 1 (done) offers the reward, status 0 binds the email (task type
     * 2) or goes back to reading; a collected task (2) does nothing.
     */
    fun onTaskClick(item: Task.TaskType.TaskItem) {
        // Statuses other than 0 and 1, such as 2 (collected), match no branch, so tapping does
        // nothing.
        when (item.status) {
            1 -> TaskRewardDialog(this, item.coin).apply {
                // false asks for the plain reward, not the doubled one.
                callback = { taskCenterViewModel.getTaskReward(item, false) }
            }.show()
            0 -> if (item.taskType == 2) {
                // The dialog is kept so that bindEmailData can close it once the server has taken
                // the email.
                bindEmailDialog = BindEmailDialog(this).apply {
                    onEmailConfirm = { taskCenterViewModel.bindEmail(it) }
                    show()
                }
            } else {
                // Any other open task is done outside the task centre, so this screen closes.
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 100
    }
}
