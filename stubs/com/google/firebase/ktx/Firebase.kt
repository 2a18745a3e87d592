// Stand-in for Firebase's ktx entry point: no server here; the receiver of the remoteConfig and
// analytics extensions.
package com.google.firebase.ktx

object Firebase
