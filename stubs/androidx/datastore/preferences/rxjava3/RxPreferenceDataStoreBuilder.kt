// Stand-in for androidx.datastore:datastore-preferences-rxjava3 (not served): builds an RxDataStore of
// Preferences over the real datastore-preferences-core, stored in files/datastore/<name>.preferences_pb.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asCoroutineDispatcher
import java.io.File

/**
 * Only the context-and-name constructor exists; the library builder also offers setIoScheduler,
 * setCorruptionHandler and data migrations.
 */
class RxPreferenceDataStoreBuilder(context: Context, private val name: String) {
    private val context: Context = context.applicationContext ?: context

    fun build(): RxDataStore<Preferences> {
        val scope = CoroutineScope(Schedulers.io().asCoroutineDispatcher() + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/$name.preferences_pb")
        }
        return RxDataStore(store, scope)
    }
}
