/*
 * Embeddable address whose five string columns are written into the row of whichever entity embeds
 * it, here through DatosPersona. It declares no id, equals or hashCode, so two instances compare
 * by reference.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Direccion implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "DOMICILIO")
    private String domicilio;
    @Column(name = "COLONIA")
    private String colonia;
    /**
     * The postal code is kept as a String, so leading zeros are preserved, and no format is
     * checked here.
     */
    @Column(name = "CODIGOPOSTAL")
    private String codigoPostal;
    @Column(name = "CIUDAD")
    private String ciudad;
    @Column(name = "ESTADO")
    private String estado;

    public String getDomicilio() {
        return domicilio;
    }

    public void setDomicilio(String domicilio) {
        this.domicilio = domicilio;
    }

    public String getColonia() {
        return colonia;
    }

    public void setColonia(String colonia) {
        this.colonia = colonia;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }
}
