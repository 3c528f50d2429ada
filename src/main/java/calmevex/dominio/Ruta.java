/*
 * JPA entity for PAQ_RUTAS_TBL that links an origin and a destination Sucursal, each through a
 * foreign key into SUCURSAL_ID, plus a Distancia. The named query finds routes by their origin and
 * destination entities, which JPQL compares by id. Guia refers to a Ruta, and equality and hashing
 * here use rutaId alone.
 */
package calmevex.dominio;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PAQ_RUTAS_TBL")
@NamedQueries({
	// Nothing in this mapping makes an origin and destination pair unique, so getSingleResult on
	// this query throws if two rows match.
	@NamedQuery(name = "Ruta.findByOrigenDestino", query = "SELECT r FROM Ruta r WHERE r.origen = :origen AND r.destino = :destino")
})
public class Ruta implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "RUTA_ID", nullable = false)
	private BigDecimal rutaId;
	// Two many-to-one joins to the same table need distinct columns, here RUTA_ORIGEN and
	// RUTA_DESTINO.
	@JoinColumn(name = "RUTA_ORIGEN", referencedColumnName = "SUCURSAL_ID")
	@ManyToOne
	private Sucursal origen;
	@JoinColumn(name = "RUTA_DESTINO", referencedColumnName = "SUCURSAL_ID")
	@ManyToOne
	private Sucursal destino;
	@JoinColumn(name = "DISTANCIA_ID", referencedColumnName = "DISTANCIA_ID")
	@ManyToOne
	private Distancia distancia;

	public Ruta() {
	}

	public Ruta(BigDecimal rutaId) {
		this.rutaId = rutaId;
	}

	public BigDecimal getRutaId() {
		return rutaId;
	}

	public Sucursal getOrigen() {
		return origen;
	}

	public void setOrigen(Sucursal origen) {
		this.origen = origen;
	}

	public Sucursal getDestino() {
		return destino;
	}

	public void setDestino(Sucursal destino) {
		this.destino = destino;
	}

	public Distancia getDistancia() {
		return distancia;
	}

	public void setDistancia(Distancia distancia) {
		this.distancia = distancia;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (rutaId != null ? rutaId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Ruta)) {
			return false;
		}
		Ruta other = (Ruta) object;
		if ((this.rutaId == null && other.rutaId != null) || (this.rutaId != null && !this.rutaId.equals(other.rutaId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "calmevex.dominio.Ruta[rutaId=" + rutaId + "]";
	}
}
