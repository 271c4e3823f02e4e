package cn.callerio.news.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.callerio.news.basic.base.BaseActivity

/**
 * An activity that asks on creation for the runtime permissions the app reads device details
 * with, and again when told to refresh.
 */
open class GetPermissionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshPermission()
    }

    /** Asks for those of the permissions that are not granted yet. */
    fun refreshPermission() {
        val missing = PERMISSIONS.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(this, missing.toTypedArray(), REQUEST_CODE)
    }

    companion object {
        private const val REQUEST_CODE = 1001
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE)
    }
}
