/*
 * Handles the login dialog's two provider buttons: action 0 is one provider and any other action
 * is the other. If the user has agreed to the terms, an EventBus message carrying that provider's
 * event code is posted. Otherwise the terms dialog is shown with the provider's name. The login
 * dialog is dismissed in both cases, and there is no tap guard here.
 */
package app.dialog.handlers

import android.view.View
import ae.EventMessage
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import app.state.AgreementState
import org.greenrobot.eventbus.EventBus

class LoginClickListener(private val hasAgree: AgreementState, private val dialog: LoginDialog, private val action : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                if (hasAgree.agreed) {
                    // Google login event
                    EventBus.getDefault().post(EventMessage(102302, null))
                } else {
                    // "google" is the provider name for action 0, the same branch that posts event
                    // 102302 once agreement is given.
                    dialog.showTermsDialog("google")
                }
                dialog.dismiss()
            }
            else->{
                if (hasAgree.agreed) {
                    // Facebook login event
                    EventBus.getDefault().post(EventMessage(102303, null))
                } else {
                    // "facebook" is the provider name for every other action, the same branch that
                    // posts event 102303 once agreement is given.
                    dialog.showTermsDialog("facebook")
                }
                dialog.dismiss()
            }
        }
    }
}
