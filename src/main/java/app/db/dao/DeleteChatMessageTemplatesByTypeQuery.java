package app.db.dao;

public final class DeleteChatMessageTemplatesByTypeQuery extends k5.x_2 {
    @Override
    public final String b() {
        // Removes every template of one type; the type value fills the single placeholder.
        return "DELETE FROM CHAT_MESSAGE_TEMPLATE WHERE type = ?";
    }

    public DeleteChatMessageTemplatesByTypeQuery(k5.n_2 database) {
        super(database);
    }
}
