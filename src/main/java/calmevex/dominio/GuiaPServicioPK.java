/*
 * Embeddable composite key for PAQ_GPSERVICIOS_TBL, made of two non-null BigDecimal columns. JPA
 * uses equals and hashCode on this object to identify a GuiaPServicio in the persistence context,
 * so both methods compare the same two fields in a null-safe way.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GuiaPServicioPK implements Serializable {
    @Column(name = "GUIAPREPAGADA_ID", nullable = false)
    private BigDecimal guiaprepagadaId;
    @Column(name = "SERVICIO_ID", nullable = false)
    private BigDecimal servicioId;

    public GuiaPServicioPK() {
    }

    public GuiaPServicioPK(BigDecimal guiaprepagadaId, BigDecimal servicioId) {
        this.guiaprepagadaId = guiaprepagadaId;
        this.servicioId = servicioId;
    }

    public BigDecimal getGuiaprepagadaId() {
        return guiaprepagadaId;
    }

    public void setGuiaprepagadaId(BigDecimal guiaprepagadaId) {
        this.guiaprepagadaId = guiaprepagadaId;
    }

    public BigDecimal getServicioId() {
        return servicioId;
    }

    public void setServicioId(BigDecimal servicioId) {
        this.servicioId = servicioId;
    }

    @Override
    public boolean equals(Object object) {
       
        if (!(object instanceof GuiaPServicioPK)) {
            return false;
        }
        GuiaPServicioPK other = (GuiaPServicioPK) object;
        // Same reference, or both null, passes. Otherwise a null here or an unequal BigDecimal
        // fails. The service id is checked the same way next.
        if (this.guiaprepagadaId != other.guiaprepagadaId && (this.guiaprepagadaId == null || !this.guiaprepagadaId.equals(other.guiaprepagadaId))) {
            return false;
        }
        if (this.servicioId != other.servicioId && (this.servicioId == null || !this.servicioId.equals(other.servicioId))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with 3 and folds each field in with multiplier 83: for field hashes a and b, the
        // result is 83*(83*3 + a) + b = 20667 + 83a + b. A null field contributes 0.
        int hash = 3;
        hash = 83 * hash + (this.guiaprepagadaId != null ? this.guiaprepagadaId.hashCode() : 0);
        hash = 83 * hash + (this.servicioId != null ? this.servicioId.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "calmevex.dominio.GuiaPServicioPK[guiaprepagadaId=" + guiaprepagadaId + ", servicioId=" + servicioId + "]";
    }

}
