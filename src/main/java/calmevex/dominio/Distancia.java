/*
 * JPA entity for PAQ_DISTANCIAS_TBL that maps a Long id to an int distance value. The id has no
 * generator, so the caller assigns it through the constructor or the setter before persisting.
 * Equality and hashing use only the id.
 */
package calmevex.dominio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_DISTANCIAS_TBL")

public class Distancia implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "DISTANCIA_ID", nullable = false)
    private Long distanciaId;
    @Column(name = "DISTANCIA")
    private int distancia;

    public Distancia() {
    }

    /**
     * Sets only the key; distancia stays 0 until setDistancia is called.
     */
    public Distancia(Long distanciaId) {
        this.distanciaId = distanciaId;
    }

    public Long getDistanciaId() {
        return distanciaId;
    }

    public void setDistanciaId(Long distanciaId) {
        this.distanciaId = distanciaId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Long.hashCode is used for a non-null id and 0 for null, so equal ids always land in the
        // same hash bucket.
        hash += (distanciaId != null ? distanciaId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
       
        if (!(object instanceof Distancia)) {
            return false;
        }
        Distancia other = (Distancia) object;
        // Null-safe comparison of ids: two nulls are equal, and one null against a value is not.
        if ((this.distanciaId == null && other.distanciaId != null) || (this.distanciaId != null && !this.distanciaId.equals(other.distanciaId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "calmevex.dominio.Distancia[distanciaId=" + distanciaId + "]";
    }

    /**
     * @return the distancia
     */
    public int getDistancia() {
        return distancia;
    }

    /**
     * @param distancia the distancia to set
     */
    public void setDistancia(int distancia) {
        this.distancia = distancia;
    }

}
