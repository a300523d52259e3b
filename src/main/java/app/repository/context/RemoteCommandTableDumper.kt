/*
 * Appends a plain-text dump of one table, named by the command's details, to a shared builder. The
 * dump is a header of column names, then a dash separator, then one line per row.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewRemoteCommand

class RemoteCommandTableDumper(
    private val command: NewRemoteCommand.RemoteCommand,
    private val context: InstructionProcessor,
    private val builder: StringBuilder,
) {
    suspend fun dump() {
        // The name is quoted so that a name with spaces or quotes forms a single identifier.
        val q = "select * from " + quoteIdentifier(command.details.toString())
        // use closes the cursor even if reading throws.
        context.db.openHelper.writableDatabase.query(q).use { cursor ->
            val headerStart = builder.length
            for (name in cursor.columnNames) {
                builder.append("   ").append(name).append("   |")
            }
            builder.append("\n")
            // Separator line one character longer than the header
            repeat(builder.length - headerStart) { builder.append("-") }
            builder.append("\n")
            while (cursor.moveToNext()) {
                repeat(cursor.columnCount) { index ->
                    builder.append("   ")
                    // A null column value is appended as the text null.
                    builder.append(cursor.getString(index))
                    builder.append("   ")
                }
                builder.append("\n")
            }
        }
    }

    /**
     * Doubles any embedded quote and wraps the result, so a"b becomes "a""b" inside outer quotes.
     */
    private fun quoteIdentifier(name: String): String =
        "\"" + name.replace("\"", "\"\"") + "\""
}
