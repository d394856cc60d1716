/*
 * Opens a dialog that fills the window with one image from a URL, loaded by Coil's AsyncImage on a
 * black background. onDismiss is reached three ways: through onDismissRequest (back press or a
 * request from outside), a tap anywhere on the box, and the close button; the caller hides the
 * dialog by no longer composing it.
 */
package com.rallavex.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage

/** Shows one image full screen; a tap anywhere or the close button dismisses it. */
@Composable
fun ImageViewerDialog(imageUrl: String, onDismiss: () -> Unit) {
    // usePlatformDefaultWidth = false lets the content span the whole screen width instead of the
    // platform's narrower dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The clickable covers the whole box, and the image adds no click handler, so any tap on
        // the image or the black around it dismisses.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable(onClick = onDismiss),
        ) {
            // ContentScale.Fit shows the whole image uncropped, with black bars where its shape
            // differs from the screen's.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
            // Placed after the image in the Box so it draws on top, in the top-right corner.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
            ) {
                Icon(Icons.Filled.Close, contentDescription = "বন্ধ করুন", tint = Color.White)
            }
        }
    }
}
