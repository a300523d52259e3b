/*
 * Builds a Customer from a JSON object whose "object" field is "customer", with optional payment
 * sources, shipping and address, and yields null for anything else. The companion holds separate
 * helpers: a composable that renders an item inside saved state keyed by its key, a cold Flow
 * built from a database block, and two suspend functions that run a Callable on a transaction
 * dispatcher. Both of those run the block inline when a transaction is already open.
 */
package app.lazylayout

import android.os.CancellationSignal
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.json.parse.JsonModel
import core.ResultHandler
import database.CreateFlowBlock
import database.Database
import database.TransactionElement
import jsonutil.JsonUtils
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Callable
import model.Address
import model.Customer
import model.PaymentSource
import model.PaymentSourceType
import model.Shipping

internal class CustomerDeserializer : JsonModel {

  override fun fromJson(json: JSONObject): ResultHandler? {
    // A different or missing "object" value gives null rather than an exception.
    return if ("customer" == JsonUtils.optString(json, "object")) {
      optCustomer(json)
    } else {
      null
    }
  }

  private fun optCustomer(obj: JSONObject): ResultHandler {
    lateinit var sources: List<PaymentSource>
    var hasMore = false
    var totalCount: Int? = null
    var url: String? = null

    // Sources are read only from an object tagged "list"; otherwise they are empty, hasMore is
    // false, and count and url stay null.
    val sourcesJson = obj.optJSONObject("sources")
    if (sourcesJson != null && "list" == JsonUtils.optString(json = sourcesJson, key = "object")) {
      hasMore = sourcesJson.has("has_more") && sourcesJson.optBoolean("has_more", false)
      // A missing total_count stays null rather than becoming 0.
      totalCount = if (sourcesJson.has("total_count")) sourcesJson.optInt("total_count") else null
      url = JsonUtils.optString(json = sourcesJson, key = "url")
      val dataJsonArray = sourcesJson.optJSONArray("data") ?: JSONArray()
      val parsedSources = mutableListOf<PaymentSource?>()
      for (index in 0 until dataJsonArray.length()) {
        val paymentSourceJson = dataJsonArray.getJSONObject(index)
        parsedSources += CommonFunctions.parse(paymentSourceJson)
      }
      // Null parses and ApplePay sources are dropped: of three entries where one fails to parse
      // and one is ApplePay, one source remains.
      sources = parsedSources.asSequence()
        .filterNotNull()
        .filter { it.type != PaymentSourceType.ApplePay }
        .toList()
    } else {
      sources = emptyList()
    }

    return Customer(
      id = JsonUtils.optString(json = obj, key = "id"),
      defaultSource = JsonUtils.optString(json = obj, key = "default_source"),
      shipping = optShipping(obj),
      paymentSource = sources,
      sourceHasMore = hasMore,
      sourceTotalCount = totalCount,
      sourceUrl = url,
      description = JsonUtils.optString(json = obj, key = "description"),
      email = JsonUtils.optString(json = obj, key = "email"),
      livemode = obj.optBoolean("livemode", false)
    )
  }

  private fun optShipping(obj: JSONObject): Shipping? {
    val jsonObject = obj.optJSONObject("shipping")
    // Shipping is null when its key is absent, and its address can be null on its own.
    return jsonObject?.let {
      Shipping(
        address = getAddress(jsonObject),
        name = JsonUtils.optString(json = jsonObject, key = "name"),
        phone = JsonUtils.optString(json = jsonObject, key = "phone")
      )
    }
  }

  private fun getAddress(obj: JSONObject): Address? {
    val addressObj = obj.optJSONObject("address") ?: return null
    return Address(
      city = JsonUtils.optString(json = addressObj, key = "city"),
      country = JsonUtils.optString(json = addressObj, key = "country"),
      line1 = JsonUtils.optString(json = addressObj, key = "line1"),
      line2 = JsonUtils.optString(json = addressObj, key = "line2"),
      postalCode = JsonUtils.optString(json = addressObj, key = "postal_code"),
      state = JsonUtils.optString(json = addressObj, key = "state")
    )
  }

  companion object {
    @Composable
    internal fun ComposeItem(
      items: BookingDao,
      stateHolder: SaveableStateHolder,
      index: Int,
      key: Any
    ) = stateHolder.SaveableStateProvider(key) { items.Item(index, key) }

    internal fun <T> createFlow(
      db: Database,
      tableNames: Array<String>,
      block: Callable<T>
    ): Flow<T> {
      return flow(CreateFlowBlock(db, tableNames, block))
    }

    internal suspend fun <R> executeWithCancellation(
      db: Database,
      cancellationSignal: CancellationSignal,
      block: Callable<R>
    ): R {
      // Both the Database and its writable handle must report an open transaction; only then does
      // the block run directly on the current thread.
      if (db.inTransaction() && db.openHelper.writableDatabase.inTransaction()) {
        return block.call()
      }
      // A dispatcher from an enclosing TransactionElement takes precedence over
      // CommonFunctions.dispatcherFor.
      val transactionDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
        ?: CommonFunctions.dispatcherFor(db)
      return suspendCancellableCoroutine { continuation ->
        val job = GlobalScope.launch(transactionDispatcher) {
          try {
            continuation.resume(block.call())
          } catch (exception: Throwable) {
            continuation.resumeWithException(exception)
          }
        }
        // Cancelling the caller also cancels the CancellationSignal and the launched job.
        continuation.invokeOnCancellation {
          cancellationSignal.cancel()
          job.cancel()
        }
      }
    }

    internal suspend fun <R> executeInTransaction(
      db: Database,
      block: Callable<R>
    ): R {
      if (db.inTransaction() && db.openHelper.writableDatabase.inTransaction()) {
        return block.call()
      }
      // The fallback dispatcher is created once per database from its internal transaction
      // executor and cached in backingFieldMap under "TransactionDispatcher".
      val transactionContext = coroutineContext[TransactionElement]?.transactionDispatcher
        ?: db.backingFieldMap.getOrPut("TransactionDispatcher") {
          db.internalTransactionExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
      return withContext(transactionContext) {
        block.call()
      }
    }
  }
}
