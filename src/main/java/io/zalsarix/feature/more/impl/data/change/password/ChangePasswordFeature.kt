package io.zalsarix.feature.more.impl.data.change.password

/*
 *
 *  This is the Feature for the change password
 */
object ChangePasswordFeature
