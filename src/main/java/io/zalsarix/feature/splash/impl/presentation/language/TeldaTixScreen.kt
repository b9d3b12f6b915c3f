/*
 * Lays out the first-run language pick as a column: a title, a scrolling list of languages and a
 * full-width continue button. A tap on a row passes only that language's code up through
 * onLanguageSelected. The button calls onContinue with no check, so going on doesn't wait for a
 * pick.
 */
package io.zalsarix.feature.splash.impl.presentation.language

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.shared.LanguageRow
import io.zalsarix.lib.entity.models.LanguageModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The language list with the chosen one marked, and the button that goes on.
 */
@Composable
fun TeldaTixScreen(
    languages: ImmutableList<LanguageModel>,
    onLanguageSelected: (String) -> Unit,
    onContinue: () -> Unit,
) {
    // systemBarsPadding keeps the content clear of the system bars, since TeldaTixActivity draws
    // edge to edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.setup_language_title),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        // weight(1f) gives the list all the height left after the title and the button, so the
        // button stays on screen however many languages there are.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Keys are the language codes, so each code must be unique in the list; LazyColumn
            // rejects repeated keys.
            items(items = languages, key = { it.code }) { model ->
                LanguageRow(
                    data = model,
                    onClick = { onLanguageSelected(it.code) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.setup_language_continue))
        }
    }
}
