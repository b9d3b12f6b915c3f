// Stand-in for Firebase Remote Config (not served by any registry here): registers
// RemoteConfigComponent with FirebaseApp (named in the manifest's ComponentDiscoveryService).
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency

class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(RemoteConfigComponent::class.java)
            .add(Dependency.required(FirebaseApp::class.java))
            .factory { container -> RemoteConfigComponent(container.get(FirebaseApp::class.java)) }
            .build()
    )
}
