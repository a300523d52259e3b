package app.db.dao;

public final class UpdateChatMessageReadQuery extends k5.x_2 {
    @Override
    public final String b() {
        // Parameter 1 is the read value, parameter 2 the message id.
        return "UPDATE CHAT_MESSAGE SET read = ? WHERE id = ?";
    }

    public UpdateChatMessageReadQuery(k5.n_2 database) {
        super(database);
    }
}
