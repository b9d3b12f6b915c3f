package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.ui.unit.dp

// Spacings the dashboard's restyled body adds under its scrolling list (written from its caller,
// app/dashboard/ui/WalletListContent.kt: room for the floating bottom button).
val PaddingLarge = 24.dp
val BottomSettingsButtonHeight = defaultMinHeight
