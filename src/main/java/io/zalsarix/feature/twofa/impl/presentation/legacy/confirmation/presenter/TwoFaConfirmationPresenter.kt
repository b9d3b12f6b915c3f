/*
 * Configures the legacy protection screen for one confirmation mode by writing directly into an
 * activity that must be assigned first. When detachView runs, mode 0 shows a toast and closes the
 * screen, modes 1–3 only change the toolbar title, and any other value goes to panic().
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.presenter

import com.casheron.R

import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.TwoFaConfirmationContract
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view.TwoFaProtectionActivity
import io.zalsarix.lib.core.essential.panic
import io.reactivex.disposables.CompositeDisposable

class TwoFaConfirmationPresenter(
    private val mode: Int
) : TwoFaConfirmationContract.Presenter {

    /**
     * Being lateinit, reading it in detachView before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: TwoFaProtectionActivity
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun detachView() {
        // 0 — подтверждение не требуется, 1..3 — тип подтверждения (SMS, e-mail, Google)
        when (mode) {
            0 -> {
                activity.showToastFromResId(R.string.two_fa_confirmation_not_needed)
                activity.finish()
            }
            1 -> {
                activity.binding.toolbar.setTitle(R.string.two_fa_confirmation_title_sms)
            }
            2 -> {
                activity.binding.toolbar.setTitle(R.string.two_fa_confirmation_title_email)
            }
            3 -> {
                activity.binding.toolbar.setTitle(R.string.two_fa_confirmation_title_google)
            }
            else -> panic()
        }
    }

    override fun setLoading(loading: Boolean) {
        // clear() disposes pending subscriptions but keeps the CompositeDisposable usable for new
        // ones, unlike dispose().
        disposables.clear()
    }
}
