// Stand-in for androidx.datastore:datastore-rxjava3 (not served): the RxJava 3 face of a DataStore,
// handing on to the real DataStore (datastore-core) through kotlinx-coroutines-rx3.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

class RxDataStore<T : Any>(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope
) {
    /** Emits the current data, then every change. */
    fun data(): Flowable<T> = delegate.data.asFlowable(scope.coroutineContext)

    /** Applies transform atomically and emits the stored result (rxSingle takes no Job in its context). */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(scope.coroutineContext.minusKey(Job)) { delegate.updateData { transform.apply(it).await() } }

}
