package io.zalsarix.feature.aml.impl.presentation.history.support

internal class AmlHistoryRouter
