/*
 * Supplies the parser feature to BaseFeatureHolder: create returns a new ParserComponentImpl,
 * whose providers then keep Json and Gson single per component.
 */
package io.zalsarix.feature.parser.impl.di;

import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

public class ParserFeatureHolder extends BaseFeatureHolder {
    @Override
    public final Object create() {
        new DaggerParserComponent.Factory();
        return new DaggerParserComponent.ParserComponentImpl();
    }

    public ParserFeatureHolder(FeatureContainer toolsApi) {
        super(toolsApi);
    }
}
