-- Esquema da base de dados de um cliente (sem dados): o que os DAOs usam.
-- Schema of a client's data base (no data). Load it with: psql -d BASE -f sql/base.sql

CREATE TABLE aclientes (
    ccodigo integer PRIMARY KEY,
    cnomecliente text,
    csexo text,
    cestadocivil text,
    cpessoa text,
    cuf text,
    cestpagcliente text,
    cestadonatural text,
    ccnpj text,
    cinsest text,
    cendereco text,
    cbairro text,
    cproximidade text,
    ccidade text,
    ccep text,
    cfoneresidencial text,
    cfonecomercial text,
    cfonecelular text,
    cemail text,
    ccodctbcliente integer,
    canicliente text,
    copccliente integer,
    cusccliente text,
    choccliente time,
    cdtccliente date,
    cceptabcliente text,
    empresa_cadastro integer,
    i_acl_tab_preco integer,
    s_acl_denominacao_social text,
    i_acl_situacao_cliente integer,
    i_acl_endereco_numero integer,
    s_acl_tipo_logradouro text,
    ccpf text,
    cdocumento text
);

CREATE SEQUENCE seque_aclientes;

CREATE TABLE aprodutos (
    ccodproduto integer PRIMARY KEY,
    ctipproduto integer,
    csitproduto integer,
    cperaltvenda integer,
    cponestoque integer,
    clistaprecos integer,
    n_apr_permite_venda_fracionada integer,
    cdesproduto text,
    cuniproduto text,
    cqtdproduto integer,
    crefporduto text,
    cpveproduto numeric,
    ctab1produto numeric,
    ctab2produto numeric,
    ctab3produto numeric,
    n_apr_tabela4 numeric,
    n_apr_tabela5 numeric,
    n_apr_tabela6 numeric,
    n_apr_tabela7 numeric,
    n_apr_tabela8 numeric,
    n_apr_tabela9 numeric,
    n_apr_tabela10 numeric,
    cpcuproduto numeric,
    cpcoproduto numeric,
    preco_minimo numeric,
    preco_padrao numeric
);

CREATE TABLE pedidos (
    i_pdi_codigo integer PRIMARY KEY,
    d_pdi_data_emissao date,
    d_pdi_data_faturamento date,
    i_pdi_codigo_tse integer,
    i_pdi_numero_pedido integer,
    i_pdi_codigo_cli integer,
    i_pdi_codigo_tfo integer,
    i_pdi_codigo_ved integer,
    i_pdi_codigo_tabela_preco integer,
    n_pdi_valor_total numeric,
    n_pdi_valor_desconto numeric,
    n_pdi_valor_acrescimo numeric,
    n_pdi_valor_frete numeric,
    n_pdi_valor_despesas numeric,
    i_pdi_tipo_entrega integer,
    i_pdi_codigo_emp integer,
    i_pdi_codigo_usu integer,
    n_pdi_valor_subtotal numeric,
    n_pdi_valor_entrada numeric,
    i_pdi_codigo_dav integer,
    i_pdi_status integer,
    n_pdi_juros numeric,
    i_pdi_venc_mesmo_dia integer,
    d_pdi_data_primeira_prest date,
    i_pdi_tipo_juro integer,
    i_pdi_tipo_quebra integer,
    i_pdi_codigo_asa integer,
    i_pdi_valor_faturar integer,
    i_pdi_valor_pendente integer,
    i_pdi_valor_entregue integer,
    i_pdi_codigo_atr1 integer,
    s_pdi_qtde_volumes text,
    n_pdi_peso_liquido numeric,
    n_pdi_peso_bruto numeric,
    s_pdi_especie text,
    s_pdi_marca text,
    s_pdi_numero_volumes text,
    s_pdi_tipo_frete text,
    s_pdi_observacao text,
    n_pdi_perc_juro numeric,
    i_pdi_dias_prestacao integer,
    i_pdi_codigo_pv integer,
    i_pdi_codigo_eve integer,
    i_pdi_codigo_par integer,
    t_pdi_hora_cadastro time,
    i_pdi_ope_cadastro integer,
    t_pdi_hora_atu time,
    i_pdi_ope_atu integer,
    i_pdi_cod_pds integer,
    d_pdi_data_cadastro date,
    d_pdi_data_atualizacao date,
    i_pdi_em_uso integer,
    i_pdi_nao_envia_obs_nf integer,
    i_pdi_identifica_pedido integer,
    s_pdi_peso_inicial text,
    s_pdi_peso_final text,
    i_pdi_codigo_sd integer,
    i_pdi_defeito integer,
    i_pdi_status_defeito integer
);

CREATE SEQUENCE seque_pedidos;

CREATE TABLE itens_pedidos (
    i_ipe_codigo integer PRIMARY KEY,
    i_ipe_codigo_apr integer,
    i_ipe_codigo_pdi integer,
    s_ipe_desc_produto text,
    n_ipe_quantidade numeric,
    n_ipe_valor_unitario numeric,
    n_ipe_valor_total numeric,
    n_ipe_valor_desconto numeric,
    n_ipe_valor_acrescimo numeric,
    n_ipe_valor_frete numeric,
    n_ipe_valor_despesas numeric,
    n_ipe_valor_ipi numeric,
    n_ipe_valor_st numeric,
    i_ipe_codigo_tve integer,
    n_ipe_val_desc_venda numeric,
    n_ipe_val_acresc_venda numeric,
    n_ipe_valor_subtotal numeric,
    n_ipe_qtd_entregue numeric,
    n_ipe_qtd_pendente numeric,
    n_ipe_qtd_afaturar numeric,
    i_ipe_valor_faturar integer,
    i_ipe_valor_pendente integer,
    i_ipe_valor_entregue integer
);

CREATE SEQUENCE seque_itens_pedidos;

CREATE TABLE parametros (
    cusuariocod integer PRIMARY KEY,
    cvendusuario integer,
    cnomope text,
    csenhausuario text,
    tab_preco_padrao integer,
    i_par_situacao_usuario integer
);

CREATE TABLE tvendedores (
    ccodvendedor integer PRIMARY KEY,
    cnomvendedor text,
    i_tve_situacao_vendedor integer
);

-- i_ufp_codigo_par e texto: o DAO compara com o codigo do usuario passado como texto.
CREATE TABLE usuario_forma_pagto (
    i_upf_codigo integer PRIMARY KEY,
    i_ufp_codigo_tab_apr integer,
    i_ufp_codigo_par text
);

-- cnumserie guarda o ultimo numero dado pela serie.
CREATE TABLE tseriesnf (
    cserserie text PRIMARY KEY,
    ctiposerie integer,
    cnumserie integer NOT NULL DEFAULT 0
);

-- Proximo numero da serie (1, 2, 3 ... por serie).
CREATE FUNCTION inclui_sequencia(serie text) RETURNS integer AS $$
    UPDATE tseriesnf SET cnumserie = cnumserie + 1 WHERE cserserie = serie RETURNING cnumserie;
$$ LANGUAGE sql;
