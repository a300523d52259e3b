package app.db.dao;

public final class DeleteControllerMessagesQuery extends k5.x_2 {
    @Override
    public final String b() {
        // Deletes only CONTROLLER-type messages of one driver dated before the first parameter.
        return "\n           DELETE FROM CHAT_MESSAGE\n           WHERE type = 'CONTROLLER' AND date < (?) AND driverId = ?\n        ";
    }

    public DeleteControllerMessagesQuery(k5.n_2 database) {
        super(database);
    }
}
