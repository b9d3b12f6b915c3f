/*
 * Builds the SDK's feature modules on demand from dependencies passed once to the constructor.
 * Each property creates its module the first time it is read and returns that same instance
 * afterwards, so a module that is never read is never constructed. Every module gets the shared
 * servicesFactory. Only the A/B test module also receives the event controller and the optional
 * remote-config listener, and only the analytics module receives the Context.
 */
package com.eltenix.analytics.internal.core

import android.content.Context
import com.eltenix.analytics.external.abtest.DTDRemoteConfigListener
import com.eltenix.analytics.internal.managers.IEventController
import com.eltenix.analytics.internal.modues.abtest.AbTestLogic
import com.eltenix.analytics.internal.modues.abtest.IAbTestLogic
import com.eltenix.analytics.internal.modues.analytics.AnalyticLogic
import com.eltenix.analytics.internal.modues.analytics.IAnalyticLogic
import com.eltenix.analytics.internal.modues.anticheat.AntiCheatLogic
import com.eltenix.analytics.internal.modues.anticheat.IAntiCheatLogic
import com.eltenix.analytics.internal.modues.messaging.IMessaging
import com.eltenix.analytics.internal.modues.messaging.MessagingLogic
import com.eltenix.analytics.internal.modues.people.IPeopleLogic
import com.eltenix.analytics.internal.modues.people.PeopleLogic
import com.eltenix.analytics.internal.modues.purchases.IPurchases
import com.eltenix.analytics.internal.modues.purchases.PurchasesLogic

internal class ModulesFactory(
    servicesFactory: IServicesFactory,
    eventController: IEventController,
    remoteConfigListener: DTDRemoteConfigListener?,
    context: Context
) : IModulesFactory {

    /**
     * PUBLICATION mode lets racing threads each run the initializer, but only the first finished
     * instance is stored and handed to every caller. Module constructors must therefore tolerate
     * an extra instance being built and thrown away.
     */
    override val abTestLogic: IAbTestLogic by lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = { AbTestLogic(servicesFactory, eventController, remoteConfigListener) }
    )

    override val analyticsLogic: IAnalyticLogic by lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = { AnalyticLogic(servicesFactory, context) }
    )

    override val antiCheatLogic: IAntiCheatLogic by lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = { AntiCheatLogic(servicesFactory) }
    )

    override val peopleLogic: IPeopleLogic by lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = { PeopleLogic(servicesFactory) }
    )

    override val messagingLogic: IMessaging by lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = { MessagingLogic(servicesFactory) }
    )

    override val purchasesLogic: IPurchases by lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = { PurchasesLogic(servicesFactory) }
    )
}
