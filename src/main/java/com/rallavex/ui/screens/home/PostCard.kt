/*
 * Renders one post as a card and keeps only screen state of its own: whether the menu is open, the
 * report and delete flags, the id of the comment being reported or deleted, the image being viewed
 * and the draft comment. Every change to the post, such as a reaction, comment, report or
 * deletion, leaves through the callbacks. The dialogs are drawn after the card, each driven by one
 * of those state values. Comments are listed with CommentRow, and a voice comment plays through
 * play. VoiceCommentButton records a clip into the app's cache and passes the finished file to
 * onAddVoiceComment.
 */
package com.rallavex.ui.screens.home

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.rallavex.R
import com.rallavex.data.model.Comment
import com.rallavex.data.model.Post
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.common.ImageViewerDialog
import com.rallavex.ui.screens.admin.isoToLocal
import java.io.File

/**
 * One feed post: author, text, photos, reactions and comments. The menu offers report on others'
 * posts and delete when [canDelete]; a comment can be reported by anyone but its author and deleted
 * by its author or an admin. The mic records a voice comment until tapped again.
 */
@Composable
fun PostCard(
    post: Post,
    currentUserId: String?,
    canDelete: Boolean,
    onReact: (String) -> Unit,
    onComment: (String) -> Unit,
    onAddVoiceComment: (File) -> Unit,
    onDeletePost: () -> Unit,
    onReportPost: (String) -> Unit,
    isAdmin: Boolean,
    onReportComment: (String, String) -> Unit,
    onDeleteComment: (String) -> Unit,
) {
    // With currentUserId null, a non-null author id never matches, so the post is treated as
    // someone else's.
    val isOwn = post.author.id == currentUserId
    // These flags go whole to PostCardMenuContent, which receives them together with isOwn and
    // canDelete.
    val showMenu = remember { mutableStateOf(false) }
    val showReport = remember { mutableStateOf(false) }
    val showDeleteConfirm = remember { mutableStateOf(false) }
    // Holds the id of the comment whose report dialog is open, or null when none is open; only one
    // comment can be reported at a time.
    var reportingComment by remember { mutableStateOf<String?>(null) }
    // Same pattern for the comment delete confirmation: it holds the comment id, or null when no
    // confirmation is open.
    var deletingComment by remember { mutableStateOf<String?>(null) }
    // Holds the URL of the photo open in the full-screen viewer, or null when the viewer is
    // closed.
    var viewing by remember { mutableStateOf<String?>(null) }
    var comment by remember { mutableStateOf("") }

    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(post.author.name, style = MaterialTheme.typography.titleSmall)
                    // Converts the creation instant with isoToLocal, then turns its digits into
                    // Bangla digits.
                    Text(
                        isoToLocal(post.createdAt).toBanglaDigits(),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Box {
                    IconButton(onClick = { showMenu.value = true }) {
                        Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.post_more_options))
                    }
                    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                        PostCardMenuContent(isOwn, canDelete, showMenu, showReport, showDeleteConfirm)
                    }
                }
            }
            // A blank title is skipped, so a post with only body text shows no empty heading line.
            if (post.title.isNotBlank()) {
                Text(post.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 4.dp))
            }
            Text(post.content, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 4.dp))
            // Each photo is capped at 240dp high and cropped to fit; tapping one opens that URL in
            // the viewer.
            post.imageUrls.forEach { url ->
                AsyncImage(
                    model = url,
                    contentDescription = "পোস্টের ছবি",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 240.dp)
                        .padding(top = 8.dp)
                        .clickable { viewing = url },
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The same reaction again undoes it (the server toggles), so the button stays a plain tap.
                IconButton(onClick = { onReact(REACTION_LIKE) }) {
                    // The filled icon marks the reaction the current user gave; the outlined icon
                    // means they did not give it.
                    Icon(
                        if (post.myReaction == REACTION_LIKE) Icons.Filled.ThumbUp else Icons.Outlined.ThumbUp,
                        contentDescription = "সমর্থন",
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
                Text(post.supportCount.toBanglaDigits())
                Spacer(Modifier.width(12.dp))
                IconButton(onClick = { onReact(REACTION_DISLIKE) }) {
                    Icon(
                        if (post.myReaction == REACTION_DISLIKE) Icons.Filled.ThumbDown else Icons.Outlined.ThumbDown,
                        contentDescription = "অসমর্থন",
                    )
                }
                Text(post.dislikeCount.toBanglaDigits())
            }
            if (post.comments.isNotEmpty()) HorizontalDivider()
            // Rights are worked out per comment. A comment by someone else can be reported and,
            // for an admin, also deleted. The user's own comment can be deleted but not reported.
            // With currentUserId null, every comment can be reported.
            post.comments.forEach { c ->
                CommentRow(
                    comment = c,
                    canReport = c.author.id != currentUserId,
                    canDelete = isAdmin || c.author.id == currentUserId,
                    onReport = { reportingComment = c.id },
                    onDelete = { deletingComment = c.id },
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = comment,
                    onValueChange = { comment = it },
                    label = { Text("মন্তব্য লিখুন") },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                // The draft is cleared as soon as it is handed to onComment, so the field empties
                // whatever the send turns out to be.
                IconButton(
                    onClick = {
                        onComment(comment.trim())
                        comment = ""
                    },
                    enabled = comment.isNotBlank(),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "মন্তব্য পাঠান")
                }
                VoiceCommentButton(onAddVoiceComment)
            }
        }
    }

    // The flag is cleared before the callback runs, so the dialog closes even if onReportPost
    // recomposes the card.
    if (showReport.value) {
        ReportDialog(
            onDismiss = { showReport.value = false },
            onReport = { reason ->
                showReport.value = false
                onReportPost(reason)
            },
        )
    }
    // The id is captured by let, so the callback still reports the right comment after
    // reportingComment has been reset to null.
    reportingComment?.let { commentId ->
        ReportDialog(
            onDismiss = { reportingComment = null },
            onReport = { reason ->
                reportingComment = null
                onReportComment(commentId, reason)
            },
        )
    }
    // Delete asks for confirmation first; only the confirm button calls onDeletePost.
    if (showDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            text = { Text(stringResource(R.string.confirm_delete)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDeleteConfirm.value = false
                        onDeletePost()
                    },
                ) { HomeFeedPostDeleteText() }
            },
            dismissButton = { TextButton(onClick = { showDeleteConfirm.value = false }) { HomeFeedCancelText() } },
        )
    }
    // The id is captured the same way as for reports, so it survives the reset to null just before
    // onDeleteComment runs.
    deletingComment?.let { commentId ->
        AlertDialog(
            onDismissRequest = { deletingComment = null },
            text = { Text(stringResource(R.string.confirm_delete)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        deletingComment = null
                        onDeleteComment(commentId)
                    },
                ) { HomeFeedCommentDeleteText() }
            },
            dismissButton = { TextButton(onClick = { deletingComment = null }) { HomeFeedDialogCancelText() } },
        )
    }
    viewing?.let { ImageViewerDialog(it) { viewing = null } }
}

@Composable
private fun CommentRow(
    comment: Comment,
    canReport: Boolean,
    canDelete: Boolean,
    onReport: () -> Unit,
    onDelete: () -> Unit,
) {
    // A comment can carry text, audio or both. Blank text is left out, so a voice-only comment
    // shows just the author and the play button.
    Row(Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(comment.author.name, style = MaterialTheme.typography.labelMedium)
            if (comment.content.isNotBlank()) Text(comment.content, style = MaterialTheme.typography.bodyMedium)
            comment.audioUrl?.let { url ->
                TextButton(onClick = { play(url) }) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null)
                    Text("ভয়েস মন্তব্য শুনুন")
                }
            }
        }
        if (canReport) {
            IconButton(onClick = onReport) {
                Icon(Icons.Outlined.Flag, contentDescription = "মন্তব্য রিপোর্ট করুন")
            }
        }
        if (canDelete) {
            IconButton(onClick = onDelete) {
                Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.comment_delete))
            }
        }
    }
}

/** Streams a voice comment once; the player frees itself at the end. */
private fun play(url: String) {
    // A new player is created on each tap, so tapping twice plays two streams that overlap.
    // prepareAsync loads the stream off the main thread, and playback starts only in the prepared
    // callback.
    MediaPlayer().apply {
        setDataSource(url)
        setOnPreparedListener { it.start() }
        setOnCompletionListener { it.release() }
        prepareAsync()
    }
}

/**
 * The first tap records from the mic into a file in the cache (asking for the mic permission if
 * needed); the second stops and hands the file on.
 */
@Composable
private fun VoiceCommentButton(onRecorded: (File) -> Unit) {
    // A non-null recorder means a recording is in progress; that same state chooses the stop or
    // mic icon.
    val context = LocalContext.current
    var recorder by remember { mutableStateOf<MediaRecorder?>(null) }
    var file by remember { mutableStateOf<File?>(null) }

    fun record() {
        // createTempFile gives each recording a new, uniquely named .m4a file in the cache
        // directory.
        val out = File.createTempFile("voice", ".m4a", context.cacheDir)
        // On API 31 and above the recorder is built with the context; older versions use the
        // deprecated no-argument constructor.
        recorder = (if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder())
            .apply {
                // MediaRecorder needs these calls in this order: source, format, encoder, output
                // file, prepare, start. Calling them out of order throws IllegalStateException.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(out.absolutePath)
                prepare()
                start()
            }
        // Set only after start returns, so file points at a recording that has actually begun.
        file = out
    }

    // Recording starts straight away once permission is granted; a denial leaves the button idle.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) record()
    }
    // Leaving the screen mid-recording drops the clip.
    DisposableEffect(Unit) { onDispose { recorder?.release() } }

    IconButton(
        onClick = {
            val active = recorder
            if (active != null) {
                // Stops and releases the recorder before the file is passed on, so the clip is
                // finished when onRecorded receives it. Clearing recorder and file readies the
                // button for the next recording.
                active.stop()
                active.release()
                recorder = null
                file?.let(onRecorded)
                file = null
            } else if (
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                record()
            } else {
                permission.launch(Manifest.permission.RECORD_AUDIO)
            }
        },
    ) {
        if (recorder != null) {
            Icon(Icons.Filled.Stop, contentDescription = "রেকর্ড থামান", tint = MaterialTheme.colorScheme.error)
        } else {
            Icon(Icons.Filled.Mic, contentDescription = "ভয়েস মন্তব্য")
        }
    }
}

/** Asks why a post or comment is reported; the reason goes with the report. */
@Composable
private fun ReportDialog(onDismiss: () -> Unit, onReport: (String) -> Unit) {
    // Remembered per dialog instance, so each report opens with an empty reason.
    var reason by remember { mutableStateOf("") }
    // The report button stays disabled until a reason is typed, and the reason is trimmed before
    // onReport gets it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("কেন রিপোর্ট করছেন?") },
        text = {
            OutlinedTextField(
                value = reason,
                onValueChange = { reason = it },
                label = { Text("কারণ") },
            )
        },
        confirmButton = {
            TextButton(onClick = { onReport(reason.trim()) }, enabled = reason.isNotBlank()) { HomeFeedReportText() }
        },
        dismissButton = { TextButton(onClick = onDismiss) { HomeFeedCancelText() } },
    )
}
