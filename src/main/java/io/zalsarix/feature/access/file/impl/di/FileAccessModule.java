/*
 * Dagger module with no members; its provider factories live in separate classes.
 */
package io.zalsarix.feature.access.file.impl.di;

@dagger.Module
public class FileAccessModule {



}
