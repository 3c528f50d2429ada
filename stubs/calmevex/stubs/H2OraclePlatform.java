/*
 * Stand-in for Oracle's JDBC driver behaviour: Oracle hands every NUMBER back as BigDecimal, and the
 * beans cast count(...) and function results to BigDecimal. H2 (the stand-in database) hands whole
 * numbers back as Integer or Long; this TopLink platform reads them as BigDecimal, as Oracle does.
 */
package calmevex.stubs;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.toplink.essentials.platform.database.oracle.OraclePlatform;

public class H2OraclePlatform extends OraclePlatform {

    @Override
    public Object getObjectFromResultSet(ResultSet resultSet, int columnNumber, int type) throws SQLException {
        switch (type) {
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
            case Types.BIGINT:
                return resultSet.getBigDecimal(columnNumber);
            default:
                return super.getObjectFromResultSet(resultSet, columnNumber, type);
        }
    }
}
