/*
 * Drives two screens under Robolectric against the local server and checks that the analytics
 * events they raise show up, either in the SDK's local event table or in the upload requests the
 * server logged. Each wait polls recorded(), which merges both sources, so the test passes whether
 * an event is still stored or already sent.
 */
package analytics

import android.content.Intent
import android.view.View
import be.AppData
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.facebook.appevents.EventManagerHolder
import com.overseapo.rubmanga.R
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.LocalServer
import testing.waitFor

/** The screens' events reach the analytics SDK that App starts: stored in its database or uploaded. */
@RunWith(RobolectricTestRunner::class)
class AppEventsTest {
    @get:Rule val local = LocalServer()

    @Test
    fun aTabTapAndAPurchaseAttemptAreRecorded() {
        val main = local.open(MainActivity::class.java)
        // Choosing the shelf item through the bottom navigation is the tab tap whose event is
        // awaited next.
        main.binding.bottomNav.selectedItemId = R.id.nav_shelf_ic
        waitFor("the tab event") { "bookrackClick" in recorded() }

        AppData.deviceId = "events-test"
        // The gold screen is opened with a user already set, fetched as a guest from the local
        // server and blocking until it answers.
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldActivity::class.java)
        val gold = local.open(GoldActivity::class.java, intent)
        val list = gold.binding.rvGoldPoyItemList
        waitFor("the packages") { list.models?.isNotEmpty() == true }
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition(0)
        // has a row to return.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_gold_root).performClick()
        // The event name embeds the tapped package's price, so a price of 0.99 is awaited as
        // coin_0.99.
        val price = (list.models!![0] as ProductDetail).price
        waitFor("the package event") { "coin_$price" in recorded() }
    }

    // Event names in the SDK's table and in the reports the server received
    private fun recorded(): Set<String> {
        // Event names are read straight from the SDK's SQLite table.
        val stored = EventManagerHolder.dbManager.dbHelper.readableDatabase
            .rawQuery("select trackEventName from se_track_event", null).use { c ->
                buildSet { while (c.moveToNext()) add(c.getString(0)) }
            }
        // The server's list is copied before filtering, so requests logged meanwhile do not
        // disturb the iteration. Each report body is a JSON array of events, named under
        // _event_name.
        val reports = ArrayList(local.server.store().analytics).filter { it["path"].asString == "datareceiver/receive/v1/api" }
        val sent = reports.flatMap { report ->
            JSONArray(report["body"].asString).let { body -> (0 until body.length()).map { body.getJSONObject(it).optString("_event_name") } }
        }
        return stored + sent
    }
}
