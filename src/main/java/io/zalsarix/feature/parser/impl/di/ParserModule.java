/*
 * Empty module; ParserComponentImpl gets Json and Gson from the ParserModule_Provide factories.
 */
package io.zalsarix.feature.parser.impl.di;

@dagger.Module
public class ParserModule {
}
