/*
 * Remote business interface for prepaid guide batches: lookups by batch id or operative number,
 * service lists, a validity check, the sale of a batch, and flagging one number as used.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import javax.ejb.Remote;

import calmevex.dominio.GuiaPrepagada;
import calmevex.dominio.RegistroFormaPago;
import calmevex.dominio.Servicio;

@Remote
public interface GuiaPrepagadaFacadeRemote
{

  List<Servicio> getServiciosGP(BigDecimal noGuia);
  GuiaPrepagada findByGuiaPrepagadaId(BigDecimal guiaPrepagadaId);
  GuiaPrepagada findByGuiaOperativa(String guiaOperativa);
  boolean isGuiaPrepagadaValida(String guia);
  void venderGuiasPrepagadas(GuiaPrepagada guiaPrepagada, Vector<RegistroFormaPago> registrosPagos) throws Exception;
  int actualizarGPUsada(String guiaOperativaId);
}
