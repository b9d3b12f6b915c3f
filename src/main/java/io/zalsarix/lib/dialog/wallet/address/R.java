package io.zalsarix.lib.dialog.wallet.address;

public final class R {}
