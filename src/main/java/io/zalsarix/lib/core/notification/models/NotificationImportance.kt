/*
 * Two notification importance levels; the interface is sealed, so a when over them needs no else
 * branch.
 */
package io.zalsarix.lib.core.notification.models

sealed interface NotificationImportance {

    object Default : NotificationImportance

    object High : NotificationImportance
}
