/*
 * Builds the Gson that maps response JSON to entity models, registering one custom deserializer
 * per model type before creating it. Each get call makes a new builder and a new Gson. Sharing
 * comes from the DoubleCheck wrapper in DaggerParserComponent and from the single INSTANCE held
 * below.
 */
package io.zalsarix.feature.parser.impl.di;

import com.google.gson.GsonBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.parser.impl.deserializer.AssetDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.AuthenticationResponseDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.CountryDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.CryptoCurrencyDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.CryptoDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.HistoryOrderDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.OrderLimitDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.PortfolioDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.SystemMessageDeserializer;
import io.zalsarix.feature.parser.impl.deserializer.WalletDeserializer;
import io.zalsarix.lib.entity.models.parcelable.Asset;
import io.zalsarix.lib.entity.models.parcelable.Country;
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency;
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder;
import io.zalsarix.lib.entity.models.parcelable.OrderLimit;
import io.zalsarix.lib.entity.models.parcelable.Portfolio;
import io.zalsarix.lib.entity.models.parcelable.SystemMessage;
import io.zalsarix.lib.entity.models.parcelable.Wallet;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;
import io.zalsarix.lib.entity.models.temp.AuthenticationResponse;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ParserModule_ProvideGsonFactory implements Factory {
  @Override
  public final Object get() {
    // All registrations must happen before create, since a built Gson does not see later changes
    // to its builder.
    GsonBuilder builder = new GsonBuilder();
    // Adapters are keyed by exact class. Nested values reached through context.deserialize, such
    // as the Asset list inside a Portfolio, use these same registrations.
    builder.registerTypeAdapter(Crypto.class, new CryptoDeserializer());
    builder.registerTypeAdapter(Asset.class, new AssetDeserializer());
    // PortfolioDeserializer relies on the Asset registration above to turn its assets array into
    // Asset objects.
    builder.registerTypeAdapter(Portfolio.class, new PortfolioDeserializer());
    builder.registerTypeAdapter(Country.class, new CountryDeserializer());
    builder.registerTypeAdapter(Wallet.class, new WalletDeserializer());
    builder.registerTypeAdapter(SystemMessage.class, new SystemMessageDeserializer());
    builder.registerTypeAdapter(HistoryOrder.class, new HistoryOrderDeserializer());
    builder.registerTypeAdapter(AuthenticationResponse.class, new AuthenticationResponseDeserializer());
    builder.registerTypeAdapter(OrderLimit.class, new OrderLimitDeserializer());
    builder.registerTypeAdapter(CryptoCurrency.class, new CryptoCurrencyDeserializer());
    // Each call yields an independent Gson with its own fresh deserializer objects.
    return builder.create();
  }

  public static final class InstanceHolder {
    /**
     * One factory, shared by DaggerParserComponent through this holder, created when the holder
     * class is first loaded.
     */
    public static final ParserModule_ProvideGsonFactory INSTANCE = new ParserModule_ProvideGsonFactory();
  }
}
