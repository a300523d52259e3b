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
import app.repository.ProcessSettingsContinuation;
import aw.e_2;
import app.lazylayout.d0_2;
import k5.n_2;
import k5.r_2;
import o5.a_2;
import o5.b_2;
import wv.g0_2;

import kotlinx.coroutines.flow.Flow;

/**
 * Reading accepts only "PASSENGER" or "CONTROLLER" in the type column of CHAT_MESSAGE_TEMPLATE.
 */
public final class ChatMessageTemplateDaoImpl implements ChatMessageTemplateDao {
    public final UuidConverter uuidConverter = new UuidConverter();
    public final IdEnumConverter idEnumConverter = new IdEnumConverter();
    public final n_2 __db;
    public final ChatMessageTemplateInsertAdapter templateInserter;
    public final DeleteChatMessageTemplatesByTypeQuery templateDeleter;

    public ChatMessageTemplateDaoImpl(AppDatabase database) {
        this.__db = database;
        this.templateInserter = new ChatMessageTemplateInsertAdapter(this, database);
        new ChatMessageTemplateDeleteAdapter(this, database);
        new ChatMessageTemplateUpdateAdapter(this, database);
        this.templateDeleter = new DeleteChatMessageTemplatesByTypeQuery(database);
    }

    /**
     * Maps the two known types to their stored names. Any other value throws
     * IllegalArgumentException, and a null enumValue makes the switch throw NullPointerException.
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
    public final Object insertAll(List<? extends ChatMessageTemplateEntity> list, e_2<? super g0_2> continuation) {
        final ArrayList templates = (ArrayList) list;
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ChatMessageTemplateDaoImpl daoImpl = ChatMessageTemplateDaoImpl.this;
                n_2 __db = daoImpl.__db;
                // Every template goes through g() before o() is reached. The finally runs l()
                // whether or not an insert throws.
                __db.c();
                try {
                    daoImpl.templateInserter.g(templates);
                    __db.o();
                    return g0_2.a;
                } finally {
                    __db.l();
                }
            }
        };
        return d0_2.e(this.__db, callable, continuation);
    }

    @Override
    public final Flow<List<ChatMessageTemplateEntity>> observeTemplates(ChatMessageType chatMessageType) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        // Built and bound once per observeTemplates call. Every run of the callable below reuses
        // this same bound query.
        final r_2 acquire = r_2.a_2.a(1, "SELECT * FROM CHAT_MESSAGE_TEMPLATE WHERE type = ?");
        String fromIdEnum = this.idEnumConverter.fromIdEnum_2(chatMessageType);
        // A null type binds NULL. Under "=" that matches no row, so the query returns nothing.
        if (fromIdEnum == null) {
            acquire.P(1);
        } else {
            acquire.j(1, fromIdEnum);
        }
        String[] strArr = {"CHAT_MESSAGE_TEMPLATE"};
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ChatMessageTemplateDaoImpl daoImpl = ChatMessageTemplateDaoImpl.this;
                Cursor query = b_2.a(daoImpl.__db, acquire);
                try {
                    int columnIndex = a_2.a(query, "id");
                    int columnIndex2 = a_2.a(query, "text");
                    int columnIndex3 = a_2.a(query, "type");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // An id that converts to null stops the read with IllegalStateException.
                        String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                        UUID uuid = daoImpl.uuidConverter.toUuid(string);
                        if (uuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        // text and type are read without a null check.
                        String string2 = query.getString(columnIndex2);
                        String string3 = query.getString(columnIndex3);
                        ChatMessageType type;
                        // Only the exact strings "CONTROLLER" and "PASSENGER" are accepted, the
                        // same names typeToString produces. Anything else throws
                        // IllegalArgumentException.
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
                    // The cursor is closed even when a row throws.
                    query.close();
                }
            }

            // Hands the query back to the pool once the callable is collected.
            @Override
            public final void finalize() {
                acquire.k();
            }
        };
        return d0_2.c(this.__db, strArr, callable);
    }

    @Override
    public final Object getTemplates(ChatMessageType chatMessageType, LaunchInitSettingsJob continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        // Bound here, then handed to ChatMessageTemplateLoader together with this dao.
        r_2 acquire = r_2.a_2.a(1, "SELECT * FROM CHAT_MESSAGE_TEMPLATE WHERE type = ?");
        String fromIdEnum = this.idEnumConverter.fromIdEnum_2(chatMessageType);
        if (fromIdEnum == null) {
            acquire.P(1);
        } else {
            acquire.j(1, fromIdEnum);
        }
        // Each call gets a new CancellationSignal, so cancelling one load leaves the others
        // untouched.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ChatMessageTemplateLoader chatMessageTemplateLoader = new ChatMessageTemplateLoader(this, acquire);
        return d0_2.d(this.__db, cancellationSignal, chatMessageTemplateLoader, continuation);
    }

    @Override
    public final Object deleteAll(ChatMessageType chatMessageType, ProcessSettingsContinuation continuation) {
        // Binding, execution and statement bookkeeping for the delete live in
        // ChatMessageTemplateDeleteCallable.
        ChatMessageTemplateDeleteCallable chatMessageTemplateDeleteCallable = new ChatMessageTemplateDeleteCallable(this, chatMessageType);
        return d0_2.e(this.__db, chatMessageTemplateDeleteCallable, continuation);
    }
}
