/*
 * Shows the bottom login popup with Google and Facebook buttons and an agreement checkbox. r()
 * finds five required views and restores the stored agreement flag from PreferenceStore. It then
 * renders the agreement sentence with both terms spanned and gives one AgreementState to all three
 * listeners. showTermsDialog builds a separate centered dialog with the same two terms for a given
 * third-party account.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import app.binding.BannerVipBinding

import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.lxj.xpopup.core.BottomPopupView
import com.overseapo.rubmanga.R

import app.bitmaploader.ResourceUtils

import app.text.SafeLinkMovement

import app.span.SpanUtils

import app.ui.click.DebouncedClickListener

import app.state.AgreementState

import app.views.ViewFinder

import app.functional.ClickActionHolder2

import prefs.PreferenceStore

import app.dialog.handlers.LoginClickListener
import app.dialog.handlers.AgreementLinkLambda

import com.lxj.xpopup.core.PopupInfo

class LoginDialog(activity: Context) : BottomPopupView(activity) {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_login

    override fun r() {
        val implView = popupImplView
        // id is advanced before each lookup, so a missing view is reported by its own name. For
        // example, with iv_login_privacy present and ll_facebook_login absent, the message names
        // ll_facebook_login.
        var id = R.id.iv_login_privacy
        val privacyView = ViewFinder.findChildView(implView, R.id.iv_login_privacy) as ImageView?
        if (privacyView != null) {
            id = R.id.ll_facebook_login
            val faceBookLogin = ViewFinder.findChildView(implView, R.id.ll_facebook_login) as ShapeLinearLayout?
            if (faceBookLogin != null) {
                id = R.id.ll_google_login
                val googleLogin = ViewFinder.findChildView(implView, R.id.ll_google_login) as ShapeLinearLayout?
                if (googleLogin != null) {
                    id = R.id.tv_login_privacy
                    val privacyTv = ViewFinder.findChildView(implView, R.id.tv_login_privacy) as TextView?
                    if (privacyTv != null) {
                        id = R.id.tv_login_title
                        val titleTv = ViewFinder.findChildView(implView, R.id.tv_login_title) as TextView?
                        if (titleTv != null) {
                            // Only the checkbox listener receives this binding.
                            val loginBinding = BannerVipBinding(
                                implView as ShapeConstraintLayout,
                                privacyView,
                                faceBookLogin,
                                googleLogin,
                                privacyTv,
                                titleTv
                            )
                            val agreementState = AgreementState()
                            // Defaults to false when the preference was never stored, so a first
                            // login starts unchecked.
                            agreementState.agreed =
                                PreferenceStore.get(false, "s_app_is_agree_privacy_login") as Boolean
                            // The checkbox icon mirrors the stored flag: blue checked when agreed,
                            // white unchecked otherwise.
                            privacyView.setImageResource(if (agreementState.agreed) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked)
                            val user_agreement = ResourceUtils.getString(R.string.app_comic_user_agreement)
                            val privacy_policy = ResourceUtils.getString(R.string.app_comic_privacy_policy)
                            val read_and_agree = ResourceUtils.getString(R.string.app_comic_read_and_agree)
                            // The inner call spans the user agreement inside the formatted
                            // sentence, and the outer call spans the privacy policy in that
                            // result, so both terms are styled in one text. The two
                            // AgreementLinkLambda instances differ by term and by codes 1 and 3.
                            val content = SpanUtils.setSpan(
                                SpanUtils.setSpan(
                                    String.format(read_and_agree, user_agreement, privacy_policy),
                                    user_agreement,
                                    true,
                                    AgreementLinkLambda(this, user_agreement, 1),
                                    4
                                ),
                                privacy_policy,
                                true,
                                AgreementLinkLambda(this, privacy_policy, 3),
                                4
                            )
                            // Shared movement method instance, created on first use
                            if (SafeLinkMovement.instance == null) {
                                SafeLinkMovement.instance = SafeLinkMovement()
                            }
                            // Every LoginDialog reuses the single SafeLinkMovement instance. It is
                            // set before the spanned text is assigned.
                            privacyTv.movementMethod = SafeLinkMovement.instance
                            privacyTv.text = content

                            // All three listeners hold the same agreementState, so a change to
                            // agreed made by one is seen by the others. The codes 0, 1 and 2
                            // select the handler.
                            googleLogin.setOnClickListener(LoginClickListener(agreementState, this, 0))
                            faceBookLogin.setOnClickListener(LoginClickListener(agreementState, this, 1))
                            privacyView.setOnClickListener(DebouncedClickListener(agreementState, loginBinding, 2))
                            return
                        }
                    }
                }
            }
        }
        // A required child view is missing from the layout
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Formats the prompt with the app name, user agreement and privacy policy in that order and
     * spans both terms. It then sets the prompt as the subtitle of a CenterTipDialog. These spans
     * pass false and 6 where r() passes true and 4, and the links use codes 5 and 7. thirdAccount
     * goes to the confirm action unchanged.
     */
    fun showTermsDialog(thirdAccount: String) {
        val app_name = ResourceUtils.getString(R.string.app_name)
        val user_agreement = ResourceUtils.getString(R.string.app_comic_user_agreement)
        val privacy_policy = ResourceUtils.getString(R.string.app_comic_privacy_policy)
        val terms_prompt = ResourceUtils.getString(R.string.app_comic_terms_prompt)
        val content = SpanUtils.setSpan(
            SpanUtils.setSpan(
                String.format(terms_prompt, app_name, user_agreement, privacy_policy),
                user_agreement,
                false,
                AgreementLinkLambda(this, user_agreement, 5),
                6
            ),
            privacy_policy,
            false,
            AgreementLinkLambda(this, privacy_policy, 7),
            6
        )
        CenterTipDialog(context).apply {
            // plus joins with no separator, so any spacing must come from the welcome string
            // itself.
            title = ResourceUtils.getString(R.string.app_comic_weclome_to_use).plus(app_name)
            subTitle = content
            onConfirm = ClickActionHolder2(thirdAccount, 29)
            a = PopupInfo().apply {
                // XPopup releases this popup on dismiss instead of keeping it for reuse.
                isDestroyOnDismiss = true
            }
            v()
        }
    }
}
