/*
 * Only the SQL text is defined here; binding the p_id and running the statement are left to the
 * caller.
 */
package app.db.adapters;

import androidx.room.RoomDatabase;

/**
 * Shared statement that deletes one stored account by its p_id (bound at position 1).
 */
public final class DeleteUserStatement extends f0.o_2 {

    public DeleteUserStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM users WHERE p_id = ?";
    }
}
