/*
 * Gives this activity its Compose content, the AmionApp composable, fed with the activity's
 * intent.
 */
package com.pelrerel.amiondroid.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.pelrerel.amiondroid.presentation.compose.utils.StableIntent

/**
 * Hosts the single-activity Compose app.
 */
class MainActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The intent is wrapped in StableIntent before it is handed over.
    setContent { AmionApp(StableIntent(intent)) }
  }
}
