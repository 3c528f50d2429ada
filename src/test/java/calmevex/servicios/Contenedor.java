package calmevex.servicios;

import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.h2.tools.RunScript;
import org.junit.Before;

/**
 * Starts the beans once in the embedded OpenEJB container (settings from the pom) and reloads the
 * rows of datos.sql before each test. Tests call the beans through their remote interfaces.
 */
public abstract class Contenedor {
    /**
     * Static so one container serves every test class in the JVM; it is never closed.
     */
    private static EJBContainer contenedor;

    @Before
    public void cargarDatos() throws Exception {
        // Created lazily here so each subclass can use @Before alone without its own setup.
        if (contenedor == null) {
            contenedor = EJBContainer.createEJBContainer();
        }
        try (Connection con = conexion(); Statement st = con.createStatement()) {
            // Names are read in full first, because executing on the same Statement closes the
            // open ResultSet.
            List<String> tablas = new ArrayList<String>();
            ResultSet rs = st.executeQuery("select table_name from information_schema.tables where table_schema = 'PUBLIC'");
            while (rs.next()) {
                tablas.add(rs.getString(1));
            }
            // Every table is emptied so counts and generated folios in asserts start from
            // datos.sql alone.
            for (String tabla : tablas) {
                st.execute("truncate table " + tabla);
            }
            RunScript.execute(con, new InputStreamReader(Contenedor.class.getResourceAsStream("/datos.sql"), "UTF-8"));
        }
    }

    private static Connection conexion() throws Exception {
        // The URL comes from a system property, which must point at the database the container
        // uses.
        return DriverManager.getConnection(System.getProperty("calmevexDS.JdbcUrl"), "sa", "");
    }

    /** the bean under the name that a remote client looks up, such as GuiaFacadeRemote */
    @SuppressWarnings("unchecked")
    static <T> T bean(String nombre) throws NamingException {
        java.util.Properties p = new java.util.Properties();
        // This factory resolves names in the embedded container within the same JVM.
        p.put("java.naming.factory.initial", "org.apache.openejb.core.LocalInitialContextFactory");
        return (T) new InitialContext(p).lookup(nombre);
    }

    static void ejecutar(String sql) throws Exception {
        try (Connection con = conexion(); Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    /** the first column of the first row, or null */
    static Object valor(String sql) throws Exception {
        try (Connection con = conexion(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
