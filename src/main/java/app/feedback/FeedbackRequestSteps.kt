package app.feedback

import app.base.requestStep
import com.dratedor.oversea.comic.ui.feedback.FeedbackViewModel
import kotlin.coroutines.Continuation

/**
 * The app feedback form's request, as steps for the view model's request launcher: the send, then
 * what its success or failure leaves in the view model.
 */
fun FeedbackSubmitAction(
    viewModel: FeedbackViewModel,
    content: String,
    email: String,
    completion: Continuation<*>?
): (Continuation<Any?>) -> Any? = requestStep { viewModel.send(content, email) }

/**
 * Both steps ignore what they are handed and only set submitted: true after a send, false after a
 * failure.
 */
fun FeedbackSubmitSuccess(viewModel: FeedbackViewModel, completion: Continuation<*>?): (Any?, Continuation<Any?>) -> Any? =
    { _, _ -> viewModel.submitted.value = true; Unit }

fun FeedbackSubmitError(viewModel: FeedbackViewModel, completion: Continuation<*>?): (Exception, Continuation<Any?>) -> Any? =
    { _, _ -> viewModel.submitted.value = false; Unit }
