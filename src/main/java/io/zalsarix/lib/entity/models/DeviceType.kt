/*
 * Models device kinds as a closed set of singletons, with Factory.create turning numeric ids into
 * them.
 */
package io.zalsarix.lib.entity.models

sealed class DeviceType {

	data object Merchant : DeviceType()

	data object Android : DeviceType()

	data object IOS : DeviceType()

	data object Web : DeviceType()

	data object TelegramBot : DeviceType()

	data object Unknown : DeviceType()

	class Factory {

		companion object {

			fun create(id: Int) : DeviceType {
				// Ids 1 to 5 each pick one kind, with 5 picking Merchant; any other id, such as 0
				// or -1, yields Unknown instead of failing.
				return when (id) {
					5 -> Merchant
					1 -> Android
					2 -> IOS
					3 -> Web
					4 -> TelegramBot
					else -> Unknown
				}
			}
		}
	}
}
