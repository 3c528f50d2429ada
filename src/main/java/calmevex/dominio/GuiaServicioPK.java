/*
 * Embeddable composite key for PAQ_GOSERVICIOS_TBL made of guide id and service id. equals
 * compares both fields in a null-safe way. hashCode adds the ids' int values, so both ids must be
 * set before the key is hashed.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GuiaServicioPK implements Serializable {
    @Column(name = "GUIA_ID", nullable = false)
    private BigDecimal guiaId;
    @Column(name = "SERVICIO_ID", nullable = false)
    private BigDecimal servicioId;

    public GuiaServicioPK() {
    }

    public GuiaServicioPK(BigDecimal guiaId, BigDecimal servicioId) {
        this.guiaId = guiaId;
        this.servicioId = servicioId;
    }

    public BigDecimal getGuiaId() {
        return guiaId;
    }

    public void setGuiaId(BigDecimal guiaId) {
        this.guiaId = guiaId;
    }

    public BigDecimal getServicioId() {
        return servicioId;
    }

    public void setServicioId(BigDecimal servicioId) {
        this.servicioId = servicioId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // intValue on a null id throws NullPointerException. The sum ignores order, so (1, 2) and
        // (2, 1) both hash to 3. Equal keys still share a hash, because equal BigDecimals give
        // equal intValue.
        hash += guiaId.intValue();
        hash += servicioId.intValue();
        return hash;
    }

    @Override
    public boolean equals(Object object) {
       
        if (!(object instanceof GuiaServicioPK)) {
            return false;
        }
        GuiaServicioPK other = (GuiaServicioPK) object;
        // Same reference or both null passes; otherwise BigDecimal.equals must hold, and it counts
        // scale.
        if (this.guiaId != other.guiaId && (this.guiaId == null || !this.guiaId.equals(other.guiaId))) {
            return false;
        }
        if (this.servicioId != other.servicioId && (this.servicioId == null || !this.servicioId.equals(other.servicioId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "calmevex.dominio.GuiaServicioPK[guiaId=" + guiaId + ", servicioId=" + servicioId + "]";
    }

}
