/*
 * Builds a Portfolio from a response whose "data" member is an array of entries. Each entry whose
 * assetType equals "CLIENT", ignoring case, supplies the balance, the balance change, the
 * conversion currency and the assets. The assets go back through the Gson context, which applies
 * the Asset adapter registered in the same Gson.
 */
package io.zalsarix.feature.parser.impl.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.zalsarix.feature.parser.api.utils.JsonUtils;
import io.zalsarix.lib.entity.models.parcelable.Asset;
import io.zalsarix.lib.entity.models.parcelable.Portfolio;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;

public class PortfolioDeserializer implements JsonDeserializer<Portfolio> {
    /**
     * An anonymous TypeToken subclass captures ArrayList<Asset>, because a generic class literal
     * cannot be written and Gson needs the element type.
     */
    public static final Type assetListType = new TypeToken<ArrayList<Asset>>() {
    }.getType();

    @Override
    public final Portfolio deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context
    ) throws JsonParseException {


        // These defaults stand when no CLIENT entry exists: zero amounts, an empty currency and an
        // empty asset list.
        BigDecimal currencyAvailableBalance = BigDecimal.ZERO;
        BigDecimal balanceChange= BigDecimal.ZERO;
        String conversionCurrency = "";
        ArrayList<Asset> assets = new ArrayList<>();
        JsonArray jsonArray = JsonUtils.traverse(json,"data");
        for (int i =0 ; i < jsonArray.size(); i++){
            final JsonElement element = jsonArray.get(i);
            String assetType = JsonUtils.getString(element,"assetType");
            // With several CLIENT entries, the scalar fields come from the last one, while the
            // assets of all of them accumulate.
            if ("CLIENT".equalsIgnoreCase(assetType)) {
                currencyAvailableBalance = JsonUtils.getBigDecimal(element,"currencyAvailableBalance");
                balanceChange = JsonUtils.getBigDecimal(element,"balanceChange");
                conversionCurrency =JsonUtils.getString(element,"conversionCurrency");
                JsonElement assetsElement = JsonUtils.findElement(element,"assets");
                // findElement returns null when the entry has no assets member.
                if (assetsElement != null)
                    assets.addAll(context.deserialize(assetsElement,assetListType));

            }
        }
        return new Portfolio(currencyAvailableBalance,balanceChange,conversionCurrency, assets);
    }
}
