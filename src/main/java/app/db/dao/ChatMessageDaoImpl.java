package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.IdEnumConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.PassengerChatUnreadCount;
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;


import kotlinx.coroutines.flow.Flow;

import unnamed.StringUtils;

/**
 * DAO over the CHAT_MESSAGE table. Every query here except getAllIds filters by driverId, so one
 * driver's rows never show up in another driver's results.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDaoImpl implements ChatMessageDao {
  public final AppDatabase_Impl database;

  public final ChatMessageInsert insertAdapter;

  public final ChatMessageDeleteAdapter deleteAdapter;

  public final ChatMessageUpdateAdapter updateAdapter;

  public final ChatMessageByDriverDeleteStatement deleteByDriverStatement;

  public final DeleteControllerMessagesQuery deleteControllerMessagesQuery;

  public final UpdateChatMessageReadQuery updateMessagesByDriverQuery;

  public final UuidConverter uuidConverter = new UuidConverter();

  public final DateConverter dateConverter = new DateConverter();

  public final IdEnumConverter idEnumConverter = new IdEnumConverter();

  public ChatMessageDaoImpl(AppDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new ChatMessageInsert(this, database);
    this.deleteAdapter = new ChatMessageDeleteAdapter(this, database);
    this.updateAdapter = new ChatMessageUpdateAdapter(this, database);
    this.deleteByDriverStatement = new ChatMessageByDriverDeleteStatement(database);
    this.deleteControllerMessagesQuery = new DeleteControllerMessagesQuery(database);
    this.updateMessagesByDriverQuery = new UpdateChatMessageReadQuery(database);
  }

  @Override
  public Object insert(final ChatMessageEntity chat, final kotlin.coroutines.Continuation $completion) {
    // The cast throws ClassCastException if chat is not a ChatMessageEntity.
    final ChatMessageEntity entity = (ChatMessageEntity) chat;
    return androidx.room.CoroutinesRoom.execute(database, true, new ChatMessageInsertCallable(this, entity), $completion);
  }

  @Override
  public Object insertAll(final List<? extends ChatMessageEntity> chats,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    final ArrayList chatList = new ArrayList(chats);
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // o() is reached only if g() took every row in chatList without throwing. l() runs on
        // every path, including a failed insert.
        database.beginTransaction();
        try {
          insertAdapter.insert(chatList);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBefore(final Date timestamp, final UUID driverId,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new UpdateTimestampCallable(this, timestamp, driverId), $completion);
  }

  @Override
  public ChatMessageLoader getChatMessagesByChat(final UUID ownerId,
      final UUID chatId, final UUID driverId) {
    // A message belongs to its chatId, or to its ownerId when chatId is NULL. The arguments use
    // the same fallback. For example, a row (chatId NULL, ownerId A) matches a call with ownerId A
    // and chatId null. If both arguments are null, COALESCE yields NULL, and "= NULL" matches no
    // row.
    final String _sql = "\n"
            + "           SELECT CHAT_MESSAGE.* FROM CHAT_MESSAGE\n"
            + "            WHERE COALESCE(chatId, ownerId) = COALESCE(?, ?) AND type = 'PASSENGER' AND driverId = ?\n"
            + "         ORDER BY CHAT_MESSAGE.date\n"
            + "        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    String _tmp;
    // chatId binds to slot 1 and ownerId to slot 2, the reverse of the parameter order. This lets
    // chatId win inside COALESCE(?, ?).
    _tmp = uuidConverter.fromUuid(chatId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = uuidConverter.fromUuid(ownerId);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    String _tmp_2;
    // A null driverId binds NULL, and "driverId = NULL" is never true, so the result is empty.
    _tmp_2 = uuidConverter.fromUuid(driverId);
    if (_tmp_2 == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, _tmp_2);
    }
    return new ChatMessageLoader(this, _statement, database, new String[]{"CHAT_MESSAGE"});
  }

  @Override
  public ChatMessageListQuery getChatMessagesByText(final UUID ownerId,
      final UUID chatId, final String query, final UUID driverId) {
    // This is a substring match. Because query is not escaped, any % or _ in it act as wildcards.
    // SQLite LIKE ignores case only for ASCII letters.
    final String _sql = "\n"
            + "           SELECT CHAT_MESSAGE.* FROM CHAT_MESSAGE\n"
            + "            WHERE COALESCE(chatId, ownerId) = COALESCE(?, ?) AND type = 'PASSENGER' AND driverId = ? AND CHAT_MESSAGE.text LIKE '%' || ? || '%'\n"
            + "         ORDER BY CHAT_MESSAGE.date\n"
            + "        ";
    // Four slots: chatId, ownerId, driverId, then the search text, in that order.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    String _tmp;
    _tmp = uuidConverter.fromUuid(chatId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = uuidConverter.fromUuid(ownerId);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    String _tmp_2;
    _tmp_2 = uuidConverter.fromUuid(driverId);
    if (_tmp_2 == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, _tmp_2);
    }
    _statement.bindString(4, query);
    return new ChatMessageListQuery(this, _statement, database, new String[]{"CHAT_MESSAGE"});
  }

  @Override
  public LastChatMessageQuery searchAllMessages(final UUID driverId,
      final String query) {
    // The passenger branch yields one row per chat, keyed like the queries above. The controller
    // branch collapses all controller messages into a single row. With exactly one MAX aggregate,
    // SQLite takes the bare CHAT_MESSAGE.* columns from the row with the latest date. notReadCount
    // sums a 0/1 condition; for example, 3 unread incoming messages plus 1 outgoing message give
    // 3. "type DESC" puts PASSENGER rows before the CONTROLLER row.
    final String _sql = "\n"
            + "            SELECT CHAT_MESSAGE.*, MAX(CHAT_MESSAGE.date), SUM(CHAT_MESSAGE.read = 0 AND CHAT_MESSAGE.incoming = 1) as notReadCount \n"
            + "           FROM CHAT_MESSAGE\n"
            + "           WHERE type = 'PASSENGER' AND driverId = ? AND CHAT_MESSAGE.text LIKE '%' || ? || '%' \n"
            + "           GROUP BY COALESCE(CHAT_MESSAGE.chatId, CHAT_MESSAGE.ownerId)\n"
            + "           \n"
            + "           UNION\n"
            + "           \n"
            + "           SELECT CHAT_MESSAGE.*, MAX(CHAT_MESSAGE.date), SUM(CHAT_MESSAGE.read = 0 AND CHAT_MESSAGE.incoming = 1) as notReadCount \n"
            + "           FROM CHAT_MESSAGE\n"
            + "           WHERE type = 'CONTROLLER' AND driverId = ? AND CHAT_MESSAGE.text LIKE '%' || ? || '%' \n"
            + "           GROUP BY CHAT_MESSAGE.type\n"
            + "\n"
            + "           ORDER BY type DESC, notReadCount DESC\n"
            + "        ";
    // driverId and query are each bound twice, once per UNION branch: slots 1–2 feed the passenger
    // branch and slots 3–4 the controller branch.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    String _tmp;
    _tmp = uuidConverter.fromUuid(driverId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    _statement.bindString(2, query);
    String _tmp_1;
    _tmp_1 = uuidConverter.fromUuid(driverId);
    if (_tmp_1 == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, _tmp_1);
    }
    _statement.bindString(4, query);
    return new LastChatMessageQuery(this, _statement, database, new String[]{"CHAT_MESSAGE"});
  }

  @Override
  public ChatMessageCursorReader searchControllerMessages(final UUID driverId,
      final String query) {
    final String _sql = "\n"
            + "           SELECT CHAT_MESSAGE.* FROM CHAT_MESSAGE\n"
            + "            WHERE type = 'CONTROLLER' AND driverId = ? AND  CHAT_MESSAGE.text LIKE '%' || ? || '%' \n"
            + "         ORDER BY CHAT_MESSAGE.date\n"
            + "        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    String _tmp;
    _tmp = uuidConverter.fromUuid(driverId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    _statement.bindString(2, query);
    return new ChatMessageCursorReader(this, _statement, database, new String[]{"CHAT_MESSAGE"});
  }

  @Override
  public LastChatMessageLiveQuery getLatestMessages(final UUID driverId) {
    // Same shape as searchAllMessages but without the text filter, so it returns every chat's
    // latest message plus one controller row.
    final String _sql = "\n"
            + "           SELECT CHAT_MESSAGE.*, MAX(CHAT_MESSAGE.date), SUM(CHAT_MESSAGE.read = 0 AND CHAT_MESSAGE.incoming = 1) as notReadCount \n"
            + "           FROM CHAT_MESSAGE\n"
            + "           WHERE type = 'PASSENGER' AND driverId = ?\n"
            + "           GROUP BY COALESCE(CHAT_MESSAGE.chatId, CHAT_MESSAGE.ownerId)\n"
            + "           \n"
            + "           UNION\n"
            + "           \n"
            + "           SELECT CHAT_MESSAGE.*, MAX(CHAT_MESSAGE.date), SUM(CHAT_MESSAGE.read = 0 AND CHAT_MESSAGE.incoming = 1) as notReadCount \n"
            + "           FROM CHAT_MESSAGE\n"
            + "           WHERE type = 'CONTROLLER' AND driverId = ?\n"
            + "           GROUP BY CHAT_MESSAGE.type\n"
            + "            \n"
            + "           ORDER BY type DESC, notReadCount DESC\n"
            + "        ";
    // driverId fills both branches' placeholders.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    String _tmp;
    _tmp = uuidConverter.fromUuid(driverId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = uuidConverter.fromUuid(driverId);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    return new LastChatMessageLiveQuery(this, _statement, database, new String[]{"CHAT_MESSAGE"});
  }

  @Override
  public ChatMessageListQueryAlt getControllerMessages(final UUID driverId) {
    // Oldest first, because of the ascending date order.
    final String _sql = "\n"
            + "           SELECT CHAT_MESSAGE.* FROM CHAT_MESSAGE\n"
            + "            WHERE type = 'CONTROLLER' AND driverId = ?\n"
            + "         ORDER BY CHAT_MESSAGE.date\n"
            + "        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = uuidConverter.fromUuid(driverId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return new ChatMessageListQueryAlt(this, _statement, database, new String[]{"CHAT_MESSAGE"});
  }

  @Override
  public Object countChatMessages(final UUID ownerId, final UUID chatId, final UUID driverId,
      final kotlin.coroutines.Continuation<? super Integer> continuation) {
    // Uses the same chat key and slot order as getChatMessagesByChat, so a count agrees with that
    // list for the same arguments.
    final String _sql = "\n"
            + "            SELECT COUNT(*) \n"
            + "            FROM CHAT_MESSAGE \n"
            + "            WHERE COALESCE(chatId, ownerId) = COALESCE(?, ?) AND type = 'PASSENGER' AND driverId = ?\n"
            + "        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    String _tmp;
    _tmp = uuidConverter.fromUuid(chatId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = uuidConverter.fromUuid(ownerId);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    String _tmp_2;
    _tmp_2 = uuidConverter.fromUuid(driverId);
    if (_tmp_2 == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, _tmp_2);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new BookingCountCall(this, _statement), continuation);
  }

  @Override
  public ArrayList<UUID> getAllIds() {
    // No driver filter: this returns ids across all drivers.
    final String _sql = "SELECT id FROM CHAT_MESSAGE";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    final ArrayList<UUID> _result;
    try {
      // The list is presized to the cursor's row count.
      _result = new ArrayList<UUID>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final UUID _item = uuidConverter.toUuid(_tmpId);
        // An id that is NULL or that the converter cannot map aborts the whole read with
        // IllegalStateException rather than skipping the row.
        if (_item == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
        }
        _result.add(_item);
      }
    } finally {
      // The cursor is closed and k() is called even when the loop throws.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public Object markAsRead(final UUID driverId, final ArrayList chatIds,
      final kotlin.coroutines.Continuation<? super List<ChatMessageEntity>> continuation) {
    // The IN list is built at runtime. _argCount is 1 + chatIds.size(), so the list must carry one
    // placeholder per id. For example, 3 ids give 4 slots: driverId at 1 and ids at 2..4. With an
    // empty list, SQLite treats "IN ()" as false and no row matches.
    final StringBuilder _stringBuilder = StringUtils.startBuilder("\n"
            + "            SELECT * FROM CHAT_MESSAGE\n"
            + "            WHERE type = 'PASSENGER' AND driverId = ? AND read = 0 AND incoming = 1 AND COALESCE(chatId, ownerId) IN (");
    final int _inputSize = chatIds.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    String _tmp;
    _tmp = uuidConverter.fromUuid(driverId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    int _argIndex = 2;
    // Every element must be a UUID, or this unchecked iteration throws ClassCastException.
    for (UUID _item : (ArrayList<UUID>) chatIds) {
      String _tmp_1;
      _tmp_1 = uuidConverter.fromUuid(_item);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_1);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new ChatMessageListQueryCall(this, _statement), continuation);
  }

  @Override
  public Object deleteByDriver(final UUID driverId,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, () -> {
      final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByDriverStatement.acquire();
      final String _id = uuidConverter.fromUuid(driverId);
      if (_id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _id);
      }
      try {
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      } finally {
        deleteByDriverStatement.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Object markChatsAsRead(final UUID driverId, final List chatIds,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new MarkChatMessagesReadCall(this, chatIds, driverId), $completion);
  }

  @Override
  public Object markMessageRead(final UUID messageId,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new SetCurrentBookingCallable(this, messageId), $completion);
  }

  @Override
  public Flow<List<PassengerChatUnreadCount>> getUnreadCountsByChat(final UUID driverId) {
    // HAVING drops chats with no unread incoming messages, so every returned entry has a count of
    // at least 1. The chatId alias carries the COALESCE key, not the raw column.
    final String _sql = "\n"
            + "            SELECT COALESCE(chatId, ownerId) AS chatId,\n"
            + "                   SUM(read = 0 AND incoming = 1) AS notReadCount\n"
            + "            FROM CHAT_MESSAGE\n"
            + "            WHERE type = 'PASSENGER' AND driverId = ?\n"
            + "            GROUP BY COALESCE(chatId, ownerId)\n"
            + "            HAVING notReadCount > 0\n"
            + "        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = uuidConverter.fromUuid(driverId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"CHAT_MESSAGE"}, new Callable<List<PassengerChatUnreadCount>>() {
      @Override
      public List<PassengerChatUnreadCount> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Fixed indices follow the SELECT column order: key first, then count.
          final int _cursorIndexOfChatId = 0;
          final int _cursorIndexOfNotReadCount = 1;
          final List<PassengerChatUnreadCount> _result = new ArrayList<PassengerChatUnreadCount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PassengerChatUnreadCount _item;
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final UUID _tmpChatId_1;
            _tmpChatId_1 = uuidConverter.toUuid(_tmpChatId);
            // The key is NULL only when both chatId and ownerId are NULL. Such a group makes the
            // whole read throw.
            if (_tmpChatId_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            final int _tmpNotReadCount;
            _tmpNotReadCount = _cursor.getInt(_cursorIndexOfNotReadCount);
            _item = new PassengerChatUnreadCount(_tmpChatId_1,_tmpNotReadCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // k() lives here, not in call()'s finally, because call() may run many times against the
      // same _statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getUnreadCountFlow(final UUID driverId) {
    // Counts unread incoming messages of both types together.
    final String _sql = "\n"
            + "            SELECT COUNT(*) \n"
            + "            FROM CHAT_MESSAGE \n"
            + "            WHERE read = 0 AND incoming = 1 AND driverId = ?\n"
            + "        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = uuidConverter.fromUuid(driverId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"CHAT_MESSAGE"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row. The 0 fallback only guards against an empty cursor.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getUnreadCount(final UUID driverId, final ChatMessageType type) {
    final String _sql = "\n"
            + "            SELECT COUNT(*) \n"
            + "            FROM CHAT_MESSAGE \n"
            + "            WHERE read = 0 AND incoming = 1 AND driverId = ? AND type = ?\n"
            + "        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    String _tmp;
    _tmp = uuidConverter.fromUuid(driverId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = idEnumConverter.fromStringIdEnum(type);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"CHAT_MESSAGE"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Only the two listed constants map to strings, and any other value throws. A null value makes
  // the switch throw NullPointerException.
  public static String chatMessageTypeToString(ChatMessageDaoImpl dao, ChatMessageType _enumValue) {
    switch(_enumValue) {
      case PASSENGER:
      return "PASSENGER";
      case CONTROLLER:
      return "CONTROLLER";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _enumValue);
      }
  }

  // Matching is case-sensitive and exact. A null _value throws NullPointerException from the
  // string switch.
  public static ChatMessageType stringToChatMessageType(ChatMessageDaoImpl dao, String _value) {
    switch(_value) {
      case "PASSENGER": return ChatMessageType.PASSENGER;
      case "CONTROLLER": return ChatMessageType.CONTROLLER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
  }

  @Override
  public Object delete(final ChatMessageEntity chat, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return EntityDaoSupport.handle(database, deleteAdapter, EntityDaoSupport.one(chat), $completion);
  }

  @Override
  public Object deleteAll(final List<? extends ChatMessageEntity> chats, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return EntityDaoSupport.handle(database, deleteAdapter, chats, $completion);
  }

  @Override
  public Object replaceList(final List<? extends ChatMessageEntity> chats, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return EntityDaoSupport.insert(database, insertAdapter, chats, $completion);
  }

  @Override
  public Object update(final ChatMessageEntity chat, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return EntityDaoSupport.handle(database, updateAdapter, EntityDaoSupport.one(chat), $completion);
  }
}
