/*
 * Shows the camera scanner screen. It asks for the camera permission and, once granted, shows a
 * live back-camera preview. Each frame of that preview goes to BarcodeAnalyzer, which reports
 * decoded QR values through onBarcodeResult. A refused permission and a failure in camera setup
 * both land in one error state, which drives a dialog that back presses and outside taps cannot
 * dismiss. Closing that dialog calls onBack and then clears the error. The top app bar sits over
 * the preview in the same Box.
 */
@file:JvmName("ScannerActivityKt")
package io.zalsarix.feature.scanner.impl.presentation

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.casheron.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import io.zalsarix.lib.common.presentation.ResException
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import java.util.concurrent.Executor

@ExperimentalMaterial3Api
@ExperimentalPermissionsApi
@Composable
fun ScannerScreen(onBarcodeResult: (String) -> Unit, onBack: () -> Unit) {
    // Reading status here recomposes the screen whenever the permission result changes, which
    // moves it between the Granted and Denied branches.
    val permissionState = rememberPermissionState(Manifest.permission.CAMERA)
    // Holds at most one pending error; a later failure replaces an earlier one, and null means no
    // dialog is shown.
    val error = remember { mutableStateOf<Throwable?>(null) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when (val status = permissionState.status) {
            PermissionStatus.Granted -> {
                CameraPreview(
                    onBarcodeResult = onBarcodeResult,
                    onError = { error.value = it },
                    modifier = Modifier.fillMaxSize()
                )
            }

            is PermissionStatus.Denied -> {
                // Once the user has declined, show an error instead of asking again
                if (status.shouldShowRationale) {
                    error.value = ResException(R.string.scanner_camera_permission_denied)
                } else {
                    // SideEffect runs after the composition is applied, so the system permission
                    // request is not launched in the middle of composing. It runs again on each
                    // recomposition while the permission stays denied without rationale.
                    SideEffect {
                        permissionState.launchPermissionRequest()
                    }
                }
            }
        }
        // Placed after the content in the Box, so it draws on top of the camera preview or the
        // empty denied state.
        titledTopAppBar(
            title = stringResource(id = R.string.scanner_title),
            onBackClick = onBack
        )
    }
    // The dialog sits outside the Box, so it appears over the whole screen, top bar included.
    error.value?.let {
        ThrowableErrorDialog(
            throwable = it,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            ),
        ) {
            // The screen is left first and the error cleared second, so the dialog cannot show
            // again while this composition is still active.
            onBack()
            error.value = null
        }
    }
}

@Composable
fun CameraPreview(
    onBarcodeResult: (String) -> Unit,
    onError: (Throwable) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The provider future is remembered so that recomposing does not request it again; the factory
    // below uses this same future.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }

    // The factory runs when the view is created, not on each recomposition, so the camera setup
    // happens once for each PreviewView.
    AndroidView(
        modifier = modifier
            .fillMaxSize(),
        factory = { ctx ->
            val previewView = PreviewView(ctx)
            val executor: Executor = androidx.core.content.ContextCompat.getMainExecutor(ctx)
            cameraProviderFuture.addListener({
                // The listener runs once the provider is ready. Both it and the analyzer use the
                // main executor, so binding and frame callbacks run on the main thread.
                try {
                    val cameraProvider = cameraProviderFuture.get()
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }
                    // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is still busy
                    // are dropped, and only the newest is kept.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                        .also {
                            it.setAnalyzer(executor, BarcodeAnalyzer(onBarcodeResult))
                        }
                    // Unbinding everything first clears use cases bound earlier, so they do not
                    // clash with this preview and analysis pair.
                    cameraProvider.unbindAll()
                    // Binding to the composition's lifecycle owner lets CameraX start and stop the
                    // camera as that lifecycle changes.
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis
                    )
                } catch (e: Exception) {
                    // Any setup exception, including one from the future's get, goes to onError,
                    // which in ScannerScreen opens the error dialog.
                    onError(e)
                }
            }, executor)
            previewView
        }
    )
}
