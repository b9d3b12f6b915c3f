/*
 * Defers creation of a deeplink listener behind a javax.inject Provider. The component's factories
 * each pass a fixed index from 0 to 10, and a listener object comes into being only when get()
 * runs.
 */
package io.zalsarix.wallet.di;

import io.zalsarix.feature.aml.impl.deeplink.AmlDeeplinkListener;
import io.zalsarix.feature.coin.impl.deeplink.BrokerDeeplinkListener;
import io.zalsarix.feature.coin.impl.deeplink.WalletDeeplinkListener;
import io.zalsarix.feature.more.impl.deeplink.HelpDeeplinkListener;
import io.zalsarix.feature.more.impl.deeplink.PromoDeeplinkListener;
import io.zalsarix.feature.more.impl.deeplink.PromoMarketingDeeplinkListener;
import io.zalsarix.feature.root.impl.deeplink.RootDeeplinkListener;
import io.zalsarix.feature.system.message.impl.deeplink.SystemMessageDeeplinkListener;
import io.zalsarix.feature.user.impl.deeplink.WelcomeInternalDeeplinkListener;
import io.zalsarix.feature.user.impl.deeplink.WelcomePreloginDeeplinkListener;
import io.zalsarix.wallet.deeplink.ElteNixDeeplinkListener;

import javax.inject.Provider;

// Creates the deeplink listener selected by index; any unknown index yields the wallet listener.
public final class DeeplinkListenerProvider implements Provider{
  /**
   * Builds a new listener on every call, so two get() calls give two distinct objects. For
   * example, index 3 yields a SystemMessageDeeplinkListener each time.
   */
  @Override
  public final Object get() {
    switch (index){
      case 0:
        return new PromoMarketingDeeplinkListener();
      case 1:
        return new WelcomePreloginDeeplinkListener();
      case 2:
        return new AmlDeeplinkListener();
      case 3:
        return new SystemMessageDeeplinkListener();
      case 4:
        return new RootDeeplinkListener();
      case 5:
        return new PromoDeeplinkListener();
      case 6:
        return new WelcomeInternalDeeplinkListener();
      case 7:
        return new HelpDeeplinkListener();
      case 8:
        return new BrokerDeeplinkListener();
      case 9:
        return new ElteNixDeeplinkListener();
      // Index 10, passed by the wallet factory, has no case of its own and lands here, as would a
      // negative or larger value.
      default:
        return new WalletDeeplinkListener();
    }
  }

  /**
   * Fixed at construction and the provider's only state, so a given instance always builds the
   * same listener type.
   */
  public final int index;
  public DeeplinkListenerProvider(int index){
    this.index = index;
  }
}
