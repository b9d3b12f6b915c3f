package io.zalsarix.lib.design.system.utils

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Web addresses in a message text. The address itself is group 1; the match may begin with the
 * blank or bracket that precedes it.
 */
val hyperlinkPattern: Pattern = Pattern.compile("(?:^|[\\s(])((?:https?://|www\\.)[^\\s()<>]+)")

/** E-mail addresses in a message text (the whole match is the address). */
val emailPattern: Pattern = Patterns.EMAIL_ADDRESS
