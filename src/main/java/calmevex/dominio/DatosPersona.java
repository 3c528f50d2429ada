/*
 * Embeddable group of a person's name, phone, RFC and address that is stored as columns inside the
 * owning entity's row rather than in a table of its own. Guia embeds it twice and renames the
 * columns through attribute overrides.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;

@Embeddable
public class DatosPersona implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "NOMBRE")
    private String nombre;
    @Column(name = "TELEFONO")
    private String telefono;
    @Column(name = "RFC")
    private String rfc;
    /**
     * A nested embeddable, so its address columns end up in the same row as these fields.
     */
    @Embedded
    private Direccion direccion;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public Direccion getDireccion() {
        return direccion;
    }

    public void setDireccion(Direccion direccion) {
        this.direccion = direccion;
    }
}
