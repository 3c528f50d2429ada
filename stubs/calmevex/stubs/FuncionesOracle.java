/*
 * Stand-in for the six PL/SQL stored functions that the beans' SQL calls on Oracle
 * (AUTORIZARCREDITO, cancelarGO, dametarifa, damefleje, DAMETARIFAFLETEGP, DAMETARIFAFLETECSERVICIOSGP).
 * On H2 they are Java functions (CREATE ALIAS in stubs/oracle-h2.sql) that read the tables.
 */
package calmevex.stubs;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FuncionesOracle {

    /** la medida mas ligera que soporta el peso */
    private static final String MEDIDA =
            "(select m.medida_id from paq_medidas_tbl m where m.peso >= ? order by m.peso fetch first 1 row only)";

    private static Object valor(Connection con, String sql, Object... parametros) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    /** 'S' cuando el credito del cliente esta activo y el monto cabe en su limite, si no 'N' */
    public static String autorizarCredito(Connection con, BigDecimal cliente, BigDecimal monto) throws SQLException {
        Object autorizado = valor(con, "select 1 from paq_clientes_tbl where cliente_id = ? and credito_estado = 'A'"
                + " and saldo_actual + ? <= limite_credito", cliente, monto);
        return autorizado == null ? "N" : "S";
    }

    /** 0 cuando la guia existe, no esta cancelada ni en una factura vigente; si no 1 */
    public static int cancelarGO(Connection con, BigDecimal guia) throws SQLException {
        Object cancelable = valor(con, "select 1 from paq_guias_tbl g where g.guia_id = ? and g.gedo <> 'CA'"
                + " and not exists (select 1 from paq_facturas_guias_tbl fg, paq_facturas_tbl f"
                + " where fg.guia_id = g.guia_id and f.factura_id = fg.factura_id and f.cancelada = 'N')", guia);
        return cancelable == null ? 1 : 0;
    }

    public static BigDecimal dametarifa(Connection con, BigDecimal ruta, BigDecimal peso) throws SQLException {
        return (BigDecimal) valor(con, "select t.tarifa from paq_tarifasmostrador_tbl t, paq_rutas_tbl r"
                + " where r.ruta_id = ? and t.distancia_id = r.distancia_id and t.medida_id = " + MEDIDA, ruta, peso);
    }

    public static BigDecimal damefleje(Connection con, BigDecimal peso) throws SQLException {
        return (BigDecimal) valor(con, "select m.fleje from paq_medidas_tbl m where m.medida_id = " + MEDIDA, peso);
    }

    public static BigDecimal dametarifafletegp(Connection con, BigDecimal ruta, BigDecimal peso, BigDecimal rango)
            throws SQLException {
        return dametarifafletecserviciosgp(con, ruta, peso, rango, BigDecimal.ZERO);
    }

    public static BigDecimal dametarifafletecserviciosgp(Connection con, BigDecimal ruta, BigDecimal peso,
            BigDecimal rango, BigDecimal numServicios) throws SQLException {
        return (BigDecimal) valor(con, "select t.tarifa from paq_tarifasgp_tbl t, paq_rutas_tbl r"
                + " where r.ruta_id = ? and t.distancia_id = r.distancia_id and t.medida_id = " + MEDIDA
                + " and t.rango_id = ? and t.num_servicios = ?", ruta, peso, rango, numServicios);
    }
}
