package io.zalsarix.feature.coin.impl.presentation.address

/**
 * Takes the address screen's events: back closes the screen here, the rest go to the view model.
 */
internal class AddressEventHandler(private val activity: AddressActivity) : (AddressEvent) -> Unit {
    override fun invoke(event: AddressEvent) = when (event) {
        AddressEvent.OnBackPressed -> activity.onBackPressedDispatcher.onBackPressed()
        else -> activity.viewModel.obtainEvent(event)
    }
}
