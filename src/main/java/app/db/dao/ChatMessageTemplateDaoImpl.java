/*
 * Implements the chat message template DAO on Room. Suspending writes go through
 * CoroutinesRoom.execute with a transaction flag, and reads bind the template type, converted by
 * idEnumConverter, into a pooled SELECT. One of those reads is exposed as a Flow that re-runs when
 * CHAT_MESSAGE_TEMPLATE changes. The constructor builds the insert, delete, update and
 * delete-by-type helpers once, all tied to the same database. The callables and adapters reach
 * back into this instance for the database and the converters. Each row maps to a
 * ChatMessageTemplateEntity with a non-null UUID id, its text, and a PASSENGER or CONTROLLER type.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.IdEnumConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.chat.state.LaunchInitSettingsJob;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class ChatMessageTemplateDaoImpl implements ChatMessageTemplateDao {
    /**
     * The helper callables and adapters read these converters through this instance, so they share
     * one copy of each.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    public final IdEnumConverter idEnumConverter = new IdEnumConverter();
    public final RoomDatabase __db;
    public final ChatMessageTemplateInsertAdapter templateInserter;
    public final DeleteChatMessageTemplatesByTypeQuery templateDeleter;
    public final ChatMessageTemplateDeleteAdapter deleteAdapter;
    public final ChatMessageTemplateUpdateAdapter updateAdapter;

    public ChatMessageTemplateDaoImpl(AppDatabase database) {
        this.__db = database;
        this.templateInserter = new ChatMessageTemplateInsertAdapter(this, database);
        this.deleteAdapter = new ChatMessageTemplateDeleteAdapter(this, database);
        this.updateAdapter = new ChatMessageTemplateUpdateAdapter(this, database);
        this.templateDeleter = new DeleteChatMessageTemplatesByTypeQuery(database);
    }

    /**
     * Maps the two known types to their stored names; for example, CONTROLLER gives "CONTROLLER".
     * Any other value throws IllegalArgumentException.
     */
    public static String typeToString(ChatMessageTemplateDaoImpl daoImpl, ChatMessageType enumValue) {
        switch (enumValue) {
            case PASSENGER:
                return "PASSENGER";
            case CONTROLLER:
                return "CONTROLLER";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + enumValue);
        }
    }

    @Override
    public final Object insertAll(List<? extends ChatMessageTemplateEntity> list, Continuation<? super Unit> continuation) {
        // The caller's list is copied before the callable captures it. Later changes to the
        // caller's list therefore do not change what gets inserted.
        final ArrayList templates = new ArrayList(list);
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ChatMessageTemplateDaoImpl daoImpl = ChatMessageTemplateDaoImpl.this;
                RoomDatabase __db = daoImpl.__db;
                __db.beginTransaction();
                try {
                    // All templates go in within one transaction, so a failure on any of them
                    // rolls back the whole batch.
                    daoImpl.templateInserter.insert(templates);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        };
        // The true flag marks this as a transaction call, so Room runs it on its transaction
        // dispatcher.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Flow<List<ChatMessageTemplateEntity>> observeTemplates(ChatMessageType chatMessageType) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The pooled query has a single argument. It receives the type's converted string, or NULL
        // when the converter returns null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CHAT_MESSAGE_TEMPLATE WHERE type = ?", 1);
        String fromIdEnum = this.idEnumConverter.fromStringIdEnum(chatMessageType);
        if (fromIdEnum == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromIdEnum);
        }
        // Room watches this table, so each change to CHAT_MESSAGE_TEMPLATE re-runs the callable
        // and emits a fresh list.
        String[] strArr = {"CHAT_MESSAGE_TEMPLATE"};
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ChatMessageTemplateDaoImpl daoImpl = ChatMessageTemplateDaoImpl.this;
                // The cursor is closed in the finally block even when mapping a row throws.
                Cursor query = DBUtil.query(daoImpl.__db, acquire, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "text");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    // The list is pre-sized to the cursor's row count. An empty result yields an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                        UUID uuid = daoImpl.uuidConverter.toUuid(string);
                        // When toUuid returns null, the whole read fails with
                        // IllegalStateException rather than skipping the row.
                        if (uuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String string2 = query.getString(columnIndex2);
                        String string3 = query.getString(columnIndex3);
                        ChatMessageType type;
                        // The type column is decoded here by exact, case-sensitive string
                        // comparison, not through idEnumConverter. For example, a stored
                        // "passenger" in lowercase throws IllegalArgumentException.
                        if (string3.equals("CONTROLLER")) {
                            type = ChatMessageType.CONTROLLER;
                        } else if (string3.equals("PASSENGER")) {
                            type = ChatMessageType.PASSENGER;
                        } else {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string3));
                        }
                        arrayList.add(new ChatMessageTemplateEntity(uuid, string2, type));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // Hands the query back to the pool once the callable is collected.
            @Override
            public final void finalize() {
                acquire.release();
            }
        };
        // False means the flow's reads run outside a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, strArr, callable);
    }

    @Override
    public final Object getTemplates(ChatMessageType chatMessageType, Continuation<? super List<ChatMessageTemplateEntity>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CHAT_MESSAGE_TEMPLATE WHERE type = ?", 1);
        String fromIdEnum = this.idEnumConverter.fromStringIdEnum(chatMessageType);
        if (fromIdEnum == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromIdEnum);
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        // The loader receives the already bound query and builds the result list.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ChatMessageTemplateLoader chatMessageTemplateLoader = new ChatMessageTemplateLoader(this, acquire);
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, chatMessageTemplateLoader, continuation);
    }

    @Override
    public final Object deleteTemplates(ChatMessageType chatMessageType, Continuation<? super Unit> continuation) {
        // Delete-by-type runs as a transaction call through the callable, which uses the shared
        // delete-by-type statement.
        ChatMessageTemplateDeleteCallable chatMessageTemplateDeleteCallable = new ChatMessageTemplateDeleteCallable(this, chatMessageType);
        return CoroutinesRoom.execute(this.__db, true, chatMessageTemplateDeleteCallable, continuation);
    }

    @Override
    public final Object insert(ChatMessageTemplateEntity template, Continuation<? super Unit> continuation) {
        // Single-item operations reuse the list-based EntityDaoSupport helpers by passing the
        // template through EntityDaoSupport.one.
        return EntityDaoSupport.insert(this.__db, this.templateInserter, EntityDaoSupport.one(template), continuation);
    }

    @Override
    public final Object delete(ChatMessageTemplateEntity template, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.handle(this.__db, this.deleteAdapter, EntityDaoSupport.one(template), continuation);
    }

    @Override
    public final Object deleteAll(List<? extends ChatMessageTemplateEntity> list, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.handle(this.__db, this.deleteAdapter, list, continuation);
    }

    @Override
    public final Object replaceList(List<? extends ChatMessageTemplateEntity> list, Continuation<? super Unit> continuation) {
        // Uses the same insert adapter as insert and insertAll. What happens to rows with existing
        // ids depends on that adapter's statement.
        return EntityDaoSupport.insert(this.__db, this.templateInserter, list, continuation);
    }

    @Override
    public final Object update(ChatMessageTemplateEntity template, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.handle(this.__db, this.updateAdapter, EntityDaoSupport.one(template), continuation);
    }
}
