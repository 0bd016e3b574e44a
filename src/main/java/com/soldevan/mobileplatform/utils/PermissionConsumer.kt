/*
 * Collects the answers to one permission request. Once the number of answers equals the number of
 * requested permissions, it hands the granted and the denied ones to the callbacks in one go.
 */
package com.soldevan.mobileplatform.utils

import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer
import java.util.ArrayList

/**
 * 动态权限响应回调
 */
internal class PermissionConsumer<T>(private val permissions: Array<out String>,private val callbacks: PermissionUtils.PermissionCallbacks) : Consumer<Permission> {

    // collected across calls so the callbacks fire once every requested permission has answered
    private val permissionAllow = ArrayList<Permission>()
    private val permissionsReject = ArrayList<Permission>()

    override fun accept(permission: Permission) {
        if(permission.granted) {
            permissionAllow.add(permission)
        }else{
            permissionsReject.add(permission)
        }

        // Both callbacks fire together, each possibly with an empty array. For example, with two
        // permissions of which one is granted, after the second answer each callback gets one
        // entry.
        val aPer = permissionAllow.size+permissionsReject.size
        if (aPer == permissions.size) {
            callbacks.grantedCallback?.invoke(permissionAllow.toTypedArray())
            callbacks.deniedCallback?.invoke(permissionsReject.toTypedArray())
        }
    }
}
