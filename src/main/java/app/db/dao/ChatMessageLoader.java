/*
 * Turns each page of chat message rows from a Room paging query into ChatMessageEntity objects.
 * The limit-offset paging superclass runs the query for each page and passes the resulting cursor
 * to convertRows. convertRows resolves the column indices by name, reads the remaining rows, and
 * converts the ids and the date through the DAO's converters. A null id, date or driver id stops
 * the conversion with IllegalStateException.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageLoader extends androidx.room.paging.LimitOffsetPagingSource<ChatMessageEntity> {
  // Provides the UUID and date converters and the chat message type mapping used in convertRows.
  public final ChatMessageDaoImpl dao;

  // The query, database and table names are passed to the paging source. The table names are the
  // ones whose changes invalidate it, so they should cover every table the query reads.
  public ChatMessageLoader(ChatMessageDaoImpl dao, androidx.room.RoomSQLiteQuery query, AppDatabase_Impl db,
                           String... tables) {
    super(query, db, tables);
    this.dao = dao;
  }

  @Override
  public ArrayList<ChatMessageEntity> convertRows(Cursor _cursor) {
    final UuidConverter uuidConverter_0 = dao.uuidConverter;
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfSender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
    final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
    final int _cursorIndexOfIncoming = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
    final int _cursorIndexOfRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "read");
    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfChatId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
    final int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
    final int _cursorIndexOfPassengerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
    final int _cursorIndexOfDriverId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
    // Presized to the row count of this page only.
    final ArrayList<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final UUID _tmpId;
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfId);
      }
      _tmpId = uuidConverter_0.toUuid(_tmp);
      if (_tmpId == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
      }
      final Date _tmpDate;
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = dao.dateConverter.toDate(_tmp_1);
      if (_tmpDate == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
      }
      final String _tmpSender;
      if (_cursor.isNull(_cursorIndexOfSender)) {
        _tmpSender = null;
      } else {
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
      }
      final String _tmpText;
      // Text and type are read without an isNull check. Sender, chat id, owner id and passenger
      // name, by contrast, keep a NULL column as null.
      _tmpText = _cursor.getString(_cursorIndexOfText);
      final boolean _tmpIncoming;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfIncoming);
      // incoming and read are stored as integers: 0 is false and any other value, such as 1, is
      // true.
      _tmpIncoming = _tmp_2 != 0;
      final boolean _tmpRead;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
      _tmpRead = _tmp_3 != 0;
      final ChatMessageType _tmpType;
      final String _tmp_4;
      _tmp_4 = _cursor.getString(_cursorIndexOfType);
      // The stored type text is mapped to a ChatMessageType by a static helper on the DAO class,
      // with the DAO instance passed in.
      _tmpType = ChatMessageDaoImpl.stringToChatMessageType(dao, _tmp_4);
      final UUID _tmpChatId;
      final String _tmp_5;
      if (_cursor.isNull(_cursorIndexOfChatId)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getString(_cursorIndexOfChatId);
      }
      // chatId and ownerId may end up as null UUIDs; only id and driverId are checked for null.
      _tmpChatId = uuidConverter_0.toUuid(_tmp_5);
      final UUID _tmpOwnerId;
      final String _tmp_6;
      if (_cursor.isNull(_cursorIndexOfOwnerId)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getString(_cursorIndexOfOwnerId);
      }
      _tmpOwnerId = uuidConverter_0.toUuid(_tmp_6);
      final String _tmpPassengerName;
      if (_cursor.isNull(_cursorIndexOfPassengerName)) {
        _tmpPassengerName = null;
      } else {
        _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
      }
      final UUID _tmpDriverId;
      final String _tmp_7;
      if (_cursor.isNull(_cursorIndexOfDriverId)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getString(_cursorIndexOfDriverId);
      }
      _tmpDriverId = uuidConverter_0.toUuid(_tmp_7);
      if (_tmpDriverId == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
      }
      _result.add(new ChatMessageEntity(_tmpId,_tmpDate,_tmpSender,_tmpText,_tmpIncoming,_tmpRead,_tmpType,_tmpChatId,_tmpOwnerId,_tmpPassengerName,_tmpDriverId));
    }
    return _result;
  }
}
