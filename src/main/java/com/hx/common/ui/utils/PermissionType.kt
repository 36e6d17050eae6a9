/*
 * Enumerates the four permission groups the code tells apart: camera, storage, location and
 * recording.
 */
package com.hx.common.ui.utils

enum class PermissionType {
    CAMERA,
    STORAGE,
    LOCATION,
    RECORD,
}
