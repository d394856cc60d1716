package com.rallavex.ui.screens.blood

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Bloodtype
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Cached composable lambdas used by the blood screen, kept at file level
 * so the lambda instances are not recreated.
 */
internal object ComposableSingletonsBloodScreen {
    // Screen title
    internal var titleText: @Composable () -> Unit =
        @Composable { Text(stringResource(R.string.blood_title)) }
    
    // Back navigation icon
    internal var backIcon: @Composable () -> Unit =
        @Composable {
            // The AutoMirrored variant flips horizontally in right-to-left layouts, so the arrow
            // always points toward the leading edge. Its description comes from a resource and
            // follows the locale.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.login_back),
            )
        }
    
    // New request label
    internal var newRequestText: @Composable () -> Unit =
        @Composable { Text(stringResource(R.string.blood_new)) }
    
    // Blood type icon
    internal var bloodTypeIcon: @Composable () -> Unit =
        @Composable {
            // A null contentDescription marks this icon as decorative, so accessibility services
            // skip it and it is never announced on its own.
            Icon(imageVector = Icons.Filled.Bloodtype, contentDescription = null)
        }
    
    // "I can give" button label
    internal var canGiveButtonText: @Composable RowScope.() -> Unit =
        @Composable { Text(stringResource(R.string.blood_i_can_give)) }
    
    // Call icon
    internal var callIcon: @Composable () -> Unit =
        @Composable {
            // This description is a fixed literal rather than a string resource, so it reads the
            // same under every app locale. The stringResource lambdas, by contrast, pick up the
            // current configuration each time they compose.
            Icon(
                imageVector = Icons.Filled.Call,
                contentDescription = "ফোন করুন",
            )
        }
    
    // Mark fulfilled button label
    internal var fulfilledButtonText: @Composable RowScope.() -> Unit =
        @Composable { Text(stringResource(R.string.blood_fulfilled)) }
    
    // Cancel button label
    internal var cancelRequestButtonText: @Composable RowScope.() -> Unit =
        @Composable { Text("বাতিল করুন") }
    
    // Notify everyone button label
    internal var notifyAllButtonText: @Composable RowScope.() -> Unit =
        @Composable { Text("সবাইকে জানান") }
    
    // Dialog cancel button label
    internal var dialogCancelText: @Composable RowScope.() -> Unit =
        @Composable { Text(stringResource(R.string.dialog_cancel)) }
    
    // New request label
    internal var newRequestTitleText: @Composable () -> Unit =
        @Composable { Text(stringResource(R.string.blood_new)) }
    
    // Decrease icon
    internal var decreaseIcon: @Composable () -> Unit =
        @Composable {
            // Screen readers announce this text for the decrease icon. It is a literal, so it
            // stays the same when the language changes.
            Icon(
                imageVector = Icons.Filled.Remove,
                contentDescription = "কম",
            )
        }
    
    // Increase icon
    internal var increaseIcon: @Composable () -> Unit =
        @Composable {
            // Screen readers announce this text for the increase icon. It should be kept paired
            // with the decrease description so the two controls stay distinguishable when spoken.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "বেশি",
            )
        }
    
    // Hospital/location input label
    internal var hospitalLabel: @Composable () -> Unit =
        @Composable { Text("হাসপাতাল / স্থান") }
    
    // Location example hint
    internal var hospitalPlaceholder: @Composable () -> Unit =
        @Composable { Text("যেমন: ঢাকা মেডিকেল") }
    
    // Today option label
    internal var todayLabel: @Composable () -> Unit =
        @Composable { Text("আজ") }
    
    // Tomorrow option label
    internal var tomorrowLabel: @Composable () -> Unit =
        @Composable { Text("আগামীকাল") }
    
    // Contact input label
    internal var contactLabel: @Composable () -> Unit =
        @Composable { Text("যোগাযোগের নম্বর") }
    
    // Patient info input label
    internal var patientInfoLabel: @Composable () -> Unit =
        @Composable { Text("রোগীর তথ্য (ঐচ্ছিক)") }
}
